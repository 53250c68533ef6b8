/*
 * Keeps added orders and passes each add and update on to registered listeners; copy-on-write
 * lists let a listener be added mid-dispatch, though that dispatch will not reach it.
 */
package jclient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class OrderManager {

  private final List<Order> m_orders = new CopyOnWriteArrayList<>();
  private final List<OrderListener> m_listeners = new CopyOnWriteArrayList<>();

  public Order[] getOrders() {
    return m_orders.toArray(new Order[0]);
  }

  public void addOrderListener(OrderListener listener) {
    m_listeners.add(listener);
    listener.registerObservers();
  }

  public void addOrder(Order order) {
    m_orders.add(order);
    for (OrderListener listener : m_listeners) {
      // Adds always report initial as false.
      listener.onOrderAdded(order, false);
    }
  }

  public void updateOrder(Order order) {
    for (OrderListener listener : m_listeners) {
      listener.onOrderUpdated(order);
    }
  }
}
