package org.syvato.billing.enmus;

/**
 * The kind of a billing product that a ProductData carries. The code names no kind by name, so none
 * is listed.
 */
public enum ProductType {
}
