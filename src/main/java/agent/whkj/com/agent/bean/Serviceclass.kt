/*
 * Makes a service class parcelable, writing and reading sid and sname in int-then-string order.
 */
package agent.whkj.com.agent.bean

import android.os.Parcel
import android.os.Parcelable

data class Serviceclass(var sid: Int, var sname: String,var attr: List<ServiceattrBean.Body>) :Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),TODO("attr")) {

    }

    /**
     * Write order must match the Parcel constructor, sid first and then sname, or reading would
     * misalign the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.sid);
        parcel.writeString(this.sname);
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild single instances and typed arrays from parcels.
     */
    companion object CREATOR : Parcelable.Creator<Serviceclass> {
        override fun createFromParcel(parcel: Parcel): Serviceclass {
            return Serviceclass(parcel)
        }

        override fun newArray(size: Int): Array<Serviceclass?> {
            return arrayOfNulls(size)
        }
    }

}
