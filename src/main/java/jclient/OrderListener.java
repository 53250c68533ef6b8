/*
 * Callbacks OrderManager makes on registration, on each added order and on each update.
 */
package jclient;

public interface OrderListener {

  void onOrderAdded(Order order, boolean initial);

  void onOrderUpdated(Order order);

  void registerObservers();
}
