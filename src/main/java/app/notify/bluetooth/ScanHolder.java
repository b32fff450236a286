/*
 * Keeps one ConnectionFactory, created when the class is loaded, and returns it from getInstance.
 */
package app.notify.bluetooth;

import app.bluetooth.state.registry.ConnectionFactory;

public class ScanHolder {
  public static ConnectionFactory instance;

  static {
    instance = new ConnectionFactory();
  }

  public static ConnectionFactory getInstance(){
    return instance;
  }
}
