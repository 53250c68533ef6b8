/*
 * Plugin contract; PluginHost.install calls onLoad and then onInstall, each given the host.
 */
package com.ib.support.plugin;

import jplugin.PluginHost;

public interface IPlugin {

  void onLoad(PluginHost host) throws Exception;

  void onInstall(PluginHost host) throws Exception;
}
