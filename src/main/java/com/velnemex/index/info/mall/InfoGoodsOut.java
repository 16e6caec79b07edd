/*
 * A class with no fields or methods.
 */
package com.velnemex.index.info.mall;

public class InfoGoodsOut {
}
