/*
 * Carries a fast payment type with its description, and lets Android pass it between components as
 * a Parcelable by writing and reading both fields in a fixed order.
 */
package pl.com.bravivex.mobilenet.client.model.domain.permissions;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@AllArgsConstructor
@Builder
public class FastPaymentsType implements Parcelable {

    private FastPaymentsTypeEnum fastPaymentsTypeEnum;
    private String description;

    public FastPaymentsType() {
    }

    /**
     * Calls equals on the stored enum, so that field must be set before this is used.
     */
    public boolean is(FastPaymentsTypeEnum fastPaymentsTypeEnum) {
        return this.fastPaymentsTypeEnum.equals(fastPaymentsTypeEnum);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(fastPaymentsTypeEnum);
        dest.writeString(description);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FastPaymentsType> CREATOR = new Creator<FastPaymentsType>() {
        @Override
        public FastPaymentsType createFromParcel(Parcel in) {
            // Reads the fields in the order writeToParcel wrote them.
            return FastPaymentsType.builder()
                    .fastPaymentsTypeEnum((FastPaymentsTypeEnum) in.readSerializable())
                    .description(in.readString())
                    .build();
        }

        @Override
        public FastPaymentsType[] newArray(int size) {
            return new FastPaymentsType[size];
        }
    };
}
