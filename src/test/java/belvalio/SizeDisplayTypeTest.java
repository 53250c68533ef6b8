/*
 * Tests which size display types apply to an SLB-eligible stock and a non-eligible bond, which
 * display class each creates, and that every type survives Java serialization as the same
 * instance.
 */
package belvalio;

import static belvalio.SizeDisplayType.FACE_VALUE_LONG;
import static belvalio.SizeDisplayType.FACE_VALUE_SHORT;
import static belvalio.SizeDisplayType.NORMAL;
import static belvalio.SizeDisplayType.SLB_FEE_RATE;
import static belvalio.SizeDisplayType.SLB_REBATE_RATE;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import feature.market.FaceValueSizeDisplay;
import feature.market.NormalSizeDisplay;
import feature.slb.SlbRateDisplay;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import jclient.SecurityType;
import jclient.SymbolInfo;
import jclient.TradeSession;

import org.junit.Test;

public class SizeDisplayTypeTest {

  private final SymbolInfo m_stock = new SymbolInfo(SecurityType.STK, true);
  private final SymbolInfo m_bond = new SymbolInfo(SecurityType.BOND, false);

  @Test
  public void normalSizeAppliesToEverySymbolAndEachTypeReadsBackAsItself() throws Exception {
    assertTrue(NORMAL.isApplicable(m_stock) && NORMAL.isApplicable(m_bond));
    assertTrue(NORMAL.createDisplay(m_stock) instanceof NormalSizeDisplay);
    // assertSame after a round trip means reading a type back yields the very constant, not a
    // copy, so identity comparisons keep working.
    for (SizeDisplayType type : new SizeDisplayType[]{NORMAL, FACE_VALUE_LONG, FACE_VALUE_SHORT, SLB_REBATE_RATE, SLB_FEE_RATE}) {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
        out.writeObject(type);
      }
      assertSame(type, new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject());
    }
  }

  @Test
  public void faceValueNeedsAFaceValueAndSlbNeedsAnEligibleSymbolAndPermission() {
    assertTrue(FACE_VALUE_SHORT.isApplicable(m_bond));
    assertFalse(FACE_VALUE_LONG.isApplicable(m_stock));
    // Both face value types give a FaceValueSizeDisplay for a bond, differing only in the
    // short-form flag.
    assertTrue(((FaceValueSizeDisplay) FACE_VALUE_SHORT.createDisplay(m_bond)).isShortForm());
    assertFalse(((FaceValueSizeDisplay) FACE_VALUE_LONG.createDisplay(m_bond)).isShortForm());
    assertTrue(FACE_VALUE_LONG.isFaceValue() && !FACE_VALUE_LONG.isSlbRate() && !NORMAL.isFaceValue());

    // The permission lives in the session singleton, so this test flips it and leaves it on for
    // whatever runs later.
    TradeSession.getInstance().setSlbEnabled(false);
    // The stock is eligible, so only the missing permission keeps fee rate from applying.
    assertFalse(SLB_FEE_RATE.isApplicable(m_stock));
    TradeSession.getInstance().setSlbEnabled(true);
    assertTrue(SLB_REBATE_RATE.isApplicable(m_stock));
    // Even with permission on, the bond fails because it is not eligible.
    assertFalse(SLB_REBATE_RATE.isApplicable(m_bond));
    assertTrue(SLB_FEE_RATE.createDisplay(m_stock) instanceof SlbRateDisplay);
    assertTrue(SLB_FEE_RATE.isSlbRate() && !SLB_FEE_RATE.isFaceValue());
  }
}
