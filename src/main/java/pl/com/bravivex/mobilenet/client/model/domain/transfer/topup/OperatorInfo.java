/*
 * Holds one operator's two names, a list of amounts and a tag saying whether that list is a range
 * or a set of constants. It is built field by field through OperatorInfoBuilder, whose build()
 * passes every field to the all-args constructor, and read through Lombok getters.
 */
package pl.com.bravivex.mobilenet.client.model.domain.transfer.topup;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
public class OperatorInfo implements Serializable {

    private String name;
    private String fullName;
    /**
     * Nothing here checks that values fits the chosen kind, so a RANGE with one entry, or an empty
     * list, is accepted as is.
     */
    private ValuesType valuesType;
    private List<BigDecimal> values;

    @AllArgsConstructor
    @Getter
    public enum ValuesType {
        RANGE(1), CONSTANT(2);

        /**
         * Numeric code for each kind: RANGE is 1 and CONSTANT is 2, exposed through the generated
         * getValue().
         */
        private Integer value;
    }

    /**
     * Leaves every field null; with no setters, such an instance stays empty through this class's
     * own methods.
     */
    public OperatorInfo() {
    }

    public OperatorInfo(String name, String fullName, ValuesType valuesType, List<BigDecimal> values) {
        this.name = name;
        this.fullName = fullName;
        this.valuesType = valuesType;
        this.values = values;
    }

    public static OperatorInfoBuilder builder() {
        return new OperatorInfoBuilder();
    }

    public static class OperatorInfoBuilder {
        private String name;
        private String fullName;
        private ValuesType valuesType;
        private List<BigDecimal> values;

        public OperatorInfoBuilder name(String name) {
            this.name = name;
            return this;
        }

        public OperatorInfoBuilder fullName(String fullName) {
            this.fullName = fullName;
            return this;
        }

        public OperatorInfoBuilder valuesType(ValuesType valuesType) {
            this.valuesType = valuesType;
            return this;
        }

        public OperatorInfoBuilder values(List<BigDecimal> values) {
            this.values = values;
            return this;
        }

        /**
         * Unset builder fields reach the constructor as null, and the list is passed by reference,
         * so later changes to it show in the built object.
         */
        public OperatorInfo build() {
            return new OperatorInfo(name, fullName, valuesType, values);
        }

        @Override
        public String toString() {
            return "OperatorInfo.OperatorInfoBuilder(name=" + this.name + ", fullName=" + this.fullName + ", valuesType=" + this.valuesType + ", values=" + this.values + ")";
        }
    }
}
