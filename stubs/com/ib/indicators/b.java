// Stand-in for the built-in indicator plugin, a module that ships apart from this code and that
// IndicatorPluginLoader loads by this name only. It adds one indicator class of its own.
package com.ib.indicators;

import com.ib.support.indicator.IBIndicator;
import com.ib.support.plugin.IPlugin;

import jplugin.PluginHost;

public class b implements IPlugin {

  public static class StandInIndicator extends IBIndicator {
  }

  @Override
  public void onLoad(PluginHost host) {
  }

  @Override
  public void onInstall(PluginHost host) throws Exception {
    host.getIndicatorPluginLoader().addIndicatorClass(this, StandInIndicator.class);
  }
}
