# Stand-in for the mall API server (http://mall.example/Api/) over goods.csv: python3 mall_server.py PORT (0: any)
import csv, json, sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qsl

GOODS = list(csv.DictReader(open(sys.path[0] + '/goods.csv', encoding='utf-8')))
for n, goods in enumerate(GOODS, 1):
    goods['url'] = f'http://mall.example/g/{n}'
FIELDS = '- time sales price views favourites commission'.split()  # field 1-6


class Handler(BaseHTTPRequestHandler):
    def do_POST(self):
        if self.path not in ('/Api/goods/more_new', '/Api/mall/index_goods'):
            return self.send_error(404)
        form = dict(parse_qsl(self.rfile.read(int(self.headers['Content-Length'])).decode()))
        try:
            page = int(form.get('page', 0))
            if page < 1:
                raise ValueError('page is missing or below 1')
            # sort 1: descending, 2: ascending; 10 goods a page
            glist = [g for g in GOODS if form.get('keyword', '') in g['name']
                     and all(form.get(key, g[key]) == g[key] for key in ('cate', 'activity_id'))]
            glist.sort(key=lambda g: float(g[FIELDS[int(form.get('field', 1))]]), reverse=form.get('sort') != '2')
            glist = glist[page * 10 - 10:page * 10]
            answer = {'code': 200, 'msg': 'ok', 'data': {'glist': glist} if glist or 'more' in self.path else None}
        except (ValueError, LookupError) as e:
            answer = {'code': 400, 'msg': str(e), 'data': None}
        self.send_response(200)
        self.end_headers()
        self.wfile.write(json.dumps(answer).encode())


server = HTTPServer(('127.0.0.1', int(sys.argv[1])), Handler)
print(server.server_port, flush=True)
server.serve_forever()
