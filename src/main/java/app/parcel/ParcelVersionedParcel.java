/*
 * A versioned parcel that writes and reads through an Android Parcel, framing each field as a size
 * int, a field id int and then the data. setOutputField opens a field with a placeholder size and
 * closeField later fills it in, so writes must follow the order open, write, close. readField
 * skips forward one field at a time using those sizes until it reaches the requested id.
 * createSubParcel makes a nested reader over the same Parcel, bounded by the current field.
 * Primitive reads and writes pass straight to the Parcel, and byte arrays get a length prefix.
 */
package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

public final class ParcelVersionedParcel extends VersionedParcel {
    public final Parcel parcel;
    /**
     * These bound this reader within the Parcel; readField never scans at or past endPosition.
     */
    public final int startPosition;
    public final int endPosition;
    public final String prefix;
    /**
     * Start of the next field header to read; readField advances it by each field's stored size.
     */
    public int currentPosition;

    /**
     * Id of the field open for writing, or -1 when none is open, so the first closeField does
     * nothing.
     */
    public int markPosition;
    public int currentTag;
    /**
     * Maps each opened field id to the offset of its size slot; a repeated id replaces the earlier
     * offset.
     */
    public final SparseIntArray positionMap;

    public ParcelVersionedParcel(Parcel p, int start, int end, String prefix, ArrayMap<String, Method> reflectMap, ArrayMap<String, Method> parcelMap, ArrayMap<String, Class> parcelReadMap) {
        super(reflectMap, parcelMap, parcelReadMap);
        this.positionMap = new SparseIntArray();
        this.markPosition = -1;
        this.currentTag = -1;

        this.parcel = p;
        this.startPosition = start;
        this.endPosition = end;
        this.currentPosition = this.startPosition;
        this.prefix = prefix;
    }

    public ParcelVersionedParcel(Parcel p) {
        // Covers the Parcel from its current position to its data size, with an empty prefix and
        // new caches.
        this(p, p.dataPosition(), p.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    @Override
    public final VersionedParcel createSubParcel() {
        // If nothing has been read yet, the sub parcel may run to this reader's end. Otherwise it
        // stops at currentPosition, the start of the next field, so it cannot read past the field
        // in progress. It starts at the Parcel's current position and shares the three caches.
        int position = this.currentPosition == this.startPosition ? this.endPosition : this.currentPosition;
        return new ParcelVersionedParcel(this.parcel, this.parcel.dataPosition(), position, androidx.appcompat.widget.b_2.h(new StringBuilder(), this.prefix, "  "), super.mReadCache, super.mWriteCache, super.mParcelizerCache);
    }

    @Override
    public final void closeField() {
        int oldMark = this.markPosition;

        if (oldMark >= 0) {
            int oldPos = this.positionMap.get(oldMark);
            int newPos = this.parcel.dataPosition();

            this.parcel.setDataPosition(oldPos);
            // The size counts from the size slot itself, so it includes the 8 header bytes: a
            // field opened at 100 whose data ends at 120 gets 20. The position then returns to 120
            // so later writes append.
            this.parcel.writeInt(newPos - oldPos);

            this.parcel.setDataPosition(newPos);
        }
    }

    /**
     * The previous field must be closed before its mark is replaced. The 0 written here is a
     * placeholder that a later call to closeField() overwrites with the size.
     */
    @Override
    public final void setOutputField(int field) {
        this.closeField();

        this.markPosition = field;
        this.positionMap.put(field, this.parcel.dataPosition());

        this.writeInt(0);
        this.writeInt(field);
    }

    @Override
    public final boolean readField(int tag) {
        int position = this.currentPosition;
        int end = this.endPosition;

        while (position < end) {
            int child = this.currentTag;
            if (child == tag) {
                return true;
            }

            String tagStr = String.valueOf(child);
            String toBeFilledInStr = String.valueOf(tag);

            // Ids are compared as decimal strings, not as numbers. With currentTag 10 and tag 9,
            // "10" sorts before "9", so scanning goes on. With currentTag -1 before any read, "-1"
            // sorts before any non-negative id, so a header gets read.
            if (tagStr.compareTo(toBeFilledInStr) > 0) {
                return false;
            }

            // Each step reads a header at currentPosition and moves currentPosition on by the
            // stored size. The Parcel is left just after that header, where the field's data
            // begins.
            this.parcel.setDataPosition(this.currentPosition);
            position = this.parcel.readInt();
            this.currentTag = this.parcel.readInt();
            this.currentPosition = this.currentPosition + position;

            position = this.currentPosition;
            end = this.endPosition;
        }
        return this.currentTag == tag;
    }

    @Override
    public final boolean readBoolean() {
        // Any non-zero int reads as true, matching the 1 and 0 that writeBoolean writes.
        return this.parcel.readInt() != 0;
    }

    @Override
    public final void writeBoolean(boolean arg) {
        this.parcel.writeInt(arg ? 1 : 0);
    }

    @Override
    public final <T extends Parcelable> T readParcelable() {
        // Classes inside are resolved with this class's loader.
        return this.parcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
    }

    @Override
    public final void writeParcelable(Parcelable p) {
        this.parcel.writeParcelable(p, 0);
    }

    @Override
    public final byte[] readByteArray() {
        int len = this.parcel.readInt();
        // A length of -1, as written for null, returns null; a length of 0 returns an empty array.
        if (len < 0) {
            return null;
        }
        byte[] b = new byte[len];
        this.parcel.readByteArray(b);
        return b;
    }

    @Override
    public final void writeByteArray(byte[] b) {
        if (b != null) {
            this.parcel.writeInt(b.length);
            this.parcel.writeByteArray(b);
        } else {
            this.parcel.writeInt(-1);
        }
    }

    @Override
    public final CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override
    public final void writeCharSequence(CharSequence charSeq) {
        TextUtils.writeToParcel(charSeq, this.parcel, 0);
    }

    @Override
    public final int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public final void writeInt(int i) {
        this.parcel.writeInt(i);
    }

    @Override
    public final String readString() {
        return this.parcel.readString();
    }

    @Override
    public final void writeString(String str) {
        this.parcel.writeString(str);
    }

    @Override
    public final void writeByteArray(byte[] b, int offset, int len) {
        if (b != null) {
            // Only len bytes from offset are written and the prefix is len, so readByteArray reads
            // back exactly that slice.
            this.parcel.writeInt(len);
            this.parcel.writeByteArray(b, offset, len);
        } else {
            this.parcel.writeInt(-1);
        }
    }

    @Override
    public final long readLong() {
        return this.parcel.readLong();
    }

    @Override
    public final void writeLong(long val) {
        this.parcel.writeLong(val);
    }

    @Override
    public final float readFloat() {
        return this.parcel.readFloat();
    }

    @Override
    public final void writeFloat(float val) {
        this.parcel.writeFloat(val);
    }

    @Override
    public final double readDouble() {
        return this.parcel.readDouble();
    }

    @Override
    public final void writeDouble(double val) {
        this.parcel.writeDouble(val);
    }

    @Override
    public final IBinder readStrongBinder() {
        return this.parcel.readStrongBinder();
    }

    @Override
    public final void writeStrongBinder(IBinder val) {
        this.parcel.writeStrongBinder(val);
    }

    @Override
    public final void writeStrongInterface(IInterface val) {
        this.parcel.writeStrongInterface(val);
    }

    @Override
    public final Bundle readBundle() {
        return this.parcel.readBundle(ParcelVersionedParcel.class.getClassLoader());
    }

    @Override
    public final void writeBundle(Bundle val) {
        this.parcel.writeBundle(val);
    }
}
