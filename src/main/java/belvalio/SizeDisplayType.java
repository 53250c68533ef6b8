/*
 * Defines a fixed set of size display kinds as singleton subclass instances, each deciding whether
 * it applies to a symbol and building the SizeDisplay for it. The private constructors keep the
 * five constants as the only instances the code creates, and each readResolve maps a deserialized
 * copy back to its constant so identity checks keep working.
 */
package belvalio;

import feature.market.FaceValueSizeDisplay;
import feature.market.NormalSizeDisplay;
import feature.market.SizeDisplay;
import feature.slb.SlbRateDisplay;

import java.io.Serializable;

import jclient.SymbolInfo;
import jclient.TradeSession;

import jxmlable.ISetting;

/**
 * Defines which algorithm to use for calculating/displaying the "Size" aka "Quantity" in the StockWindow of a Symbol.
 */
public abstract class SizeDisplayType implements ISetting, Serializable {

    public static final SizeDisplayType NORMAL = new NomalSizeType();
    public static final SizeDisplayType FACE_VALUE_LONG = new FaceValueLongType();
    public static final SizeDisplayType FACE_VALUE_SHORT = new FaceValueShortType();
    public static final SizeDisplayType SLB_REBATE_RATE = new SLBRebateRateType();
    public static final SizeDisplayType SLB_FEE_RATE = new SLBFeeRateType();
    /**
     * Transient, so a deserialized object lacks the name; readResolve returns the constant that
     * has it.
     */
    private final transient String m_name;

    /**
     * Private, so only code inside this class can create instances.
     */
    private SizeDisplayType(String name) {
        m_name = name;
    }

    @Override
    public String toString() {
        return m_name;
    }

    /**
     * @return name of this display type
     */
    public String getName() {
        return m_name;
    }

    /**
     * @return whether this SizeDisplayType is either FACE_VALUE_LONG or FACE_VALUE_SHORT
     */
    public final boolean isFaceValue() {
        // Reference comparison is valid because each kind exists once and readResolve restores
        // that identity after deserialization.
        return this == FACE_VALUE_LONG || this == FACE_VALUE_SHORT;
    }

    /**
     * @return whether this SizeDisplayType is either SLB_REBATE_RATE or SLB_FEE_RATE
     */
    public boolean isSlbRate() {
        return this == SLB_FEE_RATE || this == SLB_REBATE_RATE;
    }

    /**
     * @param symbol the symbol to check
     * @return whether ths SizeDisplayType is applicable for the given symbol
     */
    public abstract boolean isApplicable(SymbolInfo symbol);

    /**
     * @param symbol the symbol to calculate
     * @return the display for this type and symbol
     */
    public abstract SizeDisplay createDisplay(SymbolInfo symbol);

    public static class NomalSizeType extends SizeDisplayType {

        private NomalSizeType() {
            super("Normal");
        }

        /**
         * Replaces any deserialized instance with the NORMAL constant, so == comparisons and the
         * name stay correct.
         */
        public Object readResolve() {
            return NORMAL;
        }

        @Override
        public boolean isApplicable(SymbolInfo symbol) {
            // Applies to every symbol.
            return true;
        }

        @Override
        public SizeDisplay createDisplay(SymbolInfo symbol) {
            return new NormalSizeDisplay(symbol);
        }

    }

    public static class FaceValueLongType extends SizeDisplayType {

        private FaceValueLongType() {
            super("FaceValueLong");
        }

        public Object readResolve() {
            return FACE_VALUE_LONG;
        }

        @Override
        public boolean isApplicable(SymbolInfo symbol) {
            // Only symbols whose security type has a face value qualify; the short variant uses
            // the same test.
            return symbol.getSecurityType().hasFaceValue();
        }

        @Override
        public SizeDisplay createDisplay(SymbolInfo symbol) {
            // The long and short variants differ only in the flag passed to FaceValueSizeDisplay:
            // false here, true for FACE_VALUE_SHORT.
            return new FaceValueSizeDisplay(symbol, false);
        }
    }

    public static class FaceValueShortType extends SizeDisplayType {

        private FaceValueShortType() {
            super("FaceValueShort");
        }

        public Object readResolve() {
            return FACE_VALUE_SHORT;
        }

        @Override
        public boolean isApplicable(SymbolInfo symbol) {
            return symbol.getSecurityType().hasFaceValue();
        }

        @Override
        public SizeDisplay createDisplay(SymbolInfo symbol) {
            return new FaceValueSizeDisplay(symbol, true);
        }

    }

    public static class SLBFeeRateType extends SizeDisplayType {

        private SLBFeeRateType() {
            super("SLBFeeRateType");
        }

        public Object readResolve() {
            return SLB_FEE_RATE;
        }

        @Override
        public boolean isApplicable(SymbolInfo symbol) {
            // Needs both the symbol's SLB eligibility and SLB enabled for the session, checked on
            // each call.
            return symbol.isSlbEligible() && TradeSession.getInstance().isSlbEnabled();
        }

        @Override
        public SizeDisplay createDisplay(SymbolInfo symbol) {
            // Both SLB kinds build an SlbRateDisplay; they differ only in name and constant.
            return new SlbRateDisplay(symbol);
        }

    }

    public static class SLBRebateRateType extends SizeDisplayType {

        private SLBRebateRateType() {
            super("SLBRebateRateType");
        }

        public Object readResolve() {
            return SLB_REBATE_RATE;
        }

        @Override
        public boolean isApplicable(SymbolInfo symbol) {
            return symbol.isSlbEligible() && TradeSession.getInstance().isSlbEnabled();
        }

        @Override
        public SizeDisplay createDisplay(SymbolInfo symbol) {
            return new SlbRateDisplay(symbol);
        }

    }
}
