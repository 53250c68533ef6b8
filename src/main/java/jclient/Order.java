/*
 * Order whose id, contract and quantity stay fixed while fill, status, short-sale data, combo
 * info, allocation and account change. As an Observable it notifies observers, passing itself,
 * only when the fill or the status is set. isComplete and isWorking derive from status and fill:
 * 200 ordered with 50 filled is still working, while 200 filled or a cancel makes it complete.
 */
package jclient;

import java.util.Arrays;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

import jfa.profiles.AllocationProfile;

public class Order extends Observable {

  public enum Status { INACTIVE, WORKING, CANCELED }

  private final int m_id;
  private final Contract m_contract;
  private final int m_quantity;
  private int m_filledQuantity;
  /**
   * New orders start as working.
   */
  private Status m_status = Status.WORKING;
  private boolean m_shortSale;
  private ShortSaleSlot m_shortSaleSlot;
  private ComboInfo m_comboInfo;
  private AllocationProfile m_allocationProfile;
  private char m_allocationType;
  /**
   * Starts as an account with no allocation group, so getAccount gives null only after null is
   * set.
   */
  private Account m_account = new Account(null);

  public Order(int id, Contract contract, int quantity) {
    m_id = id;
    m_contract = contract;
    m_quantity = quantity;
  }

  public int getId() {
    return m_id;
  }

  public Contract getContract() {
    return m_contract;
  }

  public String getSymbol() {
    // Needs a non-null contract.
    return m_contract.getSymbol();
  }

  public int getQuantity() {
    return m_quantity;
  }

  public int getFilledQuantity() {
    return m_filledQuantity;
  }

  public void setFilledQuantity(int filledQuantity) {
    m_filledQuantity = filledQuantity;
    changed();
  }

  public void setStatus(Status status) {
    m_status = status;
    changed();
  }

  public boolean isInactive() {
    return m_status == Status.INACTIVE;
  }

  public boolean isCanceled() {
    return m_status == Status.CANCELED;
  }

  public boolean isComplete() {
    // A fill above the quantity also counts as complete.
    return isCanceled() || m_filledQuantity >= m_quantity;
  }

  public boolean isWorking() {
    // An inactive order is never working, even when unfilled.
    return m_status == Status.WORKING && !isComplete();
  }

  public boolean isShortSale() {
    return m_shortSale;
  }

  public void setShortSale(boolean shortSale) {
    m_shortSale = shortSale;
  }

  public ShortSaleSlot getShortSaleSlot() {
    return m_shortSaleSlot;
  }

  public void setShortSaleSlot(ShortSaleSlot shortSaleSlot) {
    m_shortSaleSlot = shortSaleSlot;
  }

  public boolean isCombo() {
    return m_comboInfo != null;
  }

  public ComboInfo getComboInfo() {
    return m_comboInfo;
  }

  public void setComboInfo(ComboInfo comboInfo) {
    m_comboInfo = comboInfo;
  }

  public boolean hasShortSaleLegs() {
    // Only combos look up slots, keyed by this order's own id; true when at least one leg has a
    // slot.
    ShortSaleSlot[] slots = isCombo() ? m_comboInfo.getShortSaleSlots(m_id) : null;
    return slots != null && Arrays.stream(slots).anyMatch(Objects::nonNull);
  }

  public AllocationProfile getAllocationProfile() {
    return m_allocationProfile;
  }

  public void setAllocationProfile(AllocationProfile allocationProfile) {
    m_allocationProfile = allocationProfile;
  }

  public char getAllocationType() {
    return m_allocationType;
  }

  public void setAllocationType(char allocationType) {
    m_allocationType = allocationType;
  }

  public Account getAccount() {
    return m_account;
  }

  public void setAccount(Account account) {
    m_account = account;
  }

  public void attachObserver(Observer observer) {
    addObserver(observer);
  }

  private void changed() {
    // setChanged must come first, or notifyObservers sends nothing.
    setChanged();
    notifyObservers(this);
  }
}
