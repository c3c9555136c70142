/*
 * Abstract class that declares no fields, methods or constructors.
 */
package com.ixbedor.mobile30.base_classes;

public abstract class EmptyBaseHolder {
}
