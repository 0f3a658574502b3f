package com.tornevo.core.model;

/**
 * An order the cart pays for. The code reads none of its properties.
 */
public class OrderModel {
}
