/*
 * Empty interface, implemented by IBIndicator, that declares no methods.
 */
package com.ib.support.indicator;

public interface IIndicatorUI {
}
