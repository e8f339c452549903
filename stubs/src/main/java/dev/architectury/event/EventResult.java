// Stand-in for Architectury API's EventResult.
package dev.architectury.event;

/**
 * Only pass and interruptFalse exist here; Architectury also has interruptTrue and
 * interruptDefault.
 */
public record EventResult(boolean interruptsFurtherEvaluation, Boolean value) {
    public static EventResult pass() {
        return new EventResult(false, null);
    }

    public static EventResult interruptFalse() {
        return new EventResult(true, false);
    }

    public boolean isFalse() {
        return Boolean.FALSE.equals(value);
    }
}
