/*
 * Names an indicator; IndicatorRegistry files each descriptor under this name.
 */
package com.ib.support.indicator;

public interface IIndicatorDescriptor {

  String getName();
}
