/*
 * Abstract base for indicators, an IIndicatorUI with no members of its own.
 */
package com.ib.support.indicator;

public abstract class IBIndicator implements IIndicatorUI {
}
