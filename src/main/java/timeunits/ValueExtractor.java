/*
 * Function whose behaviour is chosen by kind. Kind 0 gives a Duration's whole-day count as a Long,
 * kind 1 gives a BillingCycle's description, and kind 2 or any other value gives an ErrorMessage's
 * translation. andThen and compose use the default Function implementations for every kind. The
 * input must match the type its kind expects, or apply throws ClassCastException.
 */
package timeunits;

import java.time.Duration;

import java.util.function.Function;

import pl.com.bravivex.mobilenet.client.model.domain.transfer.tax.BillingCycle;
import pl.com.bravivex.mobilenet.client.model.domain.transfer.validation.ErrorMessage;

public final class ValueExtractor implements Function {

    public final int kind;

    public ValueExtractor(int n) {
        this.kind = n;
    }

    @Override
    public final Function andThen(Function function) {
        switch (this.kind) {
            default: {
                return Function.super.andThen(function);
            }
            case 2: {
                return Function.super.andThen(function);
            }
            case 1: {
                return Function.super.andThen(function);
            }
            // Kind 0 leaves the switch and reaches the default andThen below.
            case 0: 
        }
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            default: {
                return ((ErrorMessage)object).getTranslation();
            }
            case 2: {
                return ((ErrorMessage)object).getTranslation();
            }
            case 1: {
                return ((BillingCycle)object).getDescription();
            }
            // Kind 0 leaves the switch and reaches the Duration conversion below.
            case 0: 
        }
        // toDays truncates, so 36 hours gives 1 and 23 hours gives 0.
        return Long.valueOf(((Duration)object).toDays());
    }

    @Override
    public final Function compose(Function function) {
        switch (this.kind) {
            default: {
                return Function.super.compose(function);
            }
            case 2: {
                return Function.super.compose(function);
            }
            case 1: {
                return Function.super.compose(function);
            }
            // Kind 0 leaves the switch and reaches the default compose below.
            case 0: 
        }
        return Function.super.compose(function);
    }
}
