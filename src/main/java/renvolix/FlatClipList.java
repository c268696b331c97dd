/*
 * Serializes the items list into a finished FlatBuffers buffer. Each VersionReport becomes an
 * eleven-slot table; the table offsets are collected in iArr, placed in a vector, and a one-field
 * root table pointing at that vector is passed to finish. When items is null nothing is written to
 * the builder.
 */
package renvolix;

import com.google.flatbuffers.FlatBufferBuilder;

import app.report.VersionReport;

import java.util.List;

public final class FlatClipList extends Event {
    public List<VersionReport> items;
    public String name;

    @Override
    public final void write(FlatBufferBuilder builder) {
        List<VersionReport> list = items;
        if (list != null) {
            int[] iArr = new int[list.size()];
            for (int i = 0; i < list.size(); i++) {
                VersionReport versionReport = list.get(i);
                int EN = versionReport.getEN();
                long ET = versionReport.getET();
                int NT = versionReport.getNT();
                // All strings are created before startTable, because FlatBuffers rejects building
                // a string while a table is open.
                int i2 = builder.createString(versionReport.getEV());
                int i3 = builder.createString(String.valueOf(EN));
                int i4 = builder.createString("");
                int VC = versionReport.getVC();
                int i5 = builder.createString(versionReport.getVN());
                int i6 = builder.createString(versionReport.getCI());
                int i7 = builder.createString(versionReport.getMN());
                int i8 = builder.createString("4");
                builder.startTable(11);
                // The slot number, not the order of these calls, decides which field a value
                // fills; with default 0, a zero value such as slot 4's is omitted unless the
                // builder forces defaults.
                builder.addLong(2, ET, 0L);
                builder.addOffset(10, i8, 0);
                builder.addOffset(9, i7, 0);
                builder.addOffset(8, i6, 0);
                builder.addOffset(7, i5, 0);
                builder.addInt(6, VC, 0);
                builder.addOffset(5, i4, 0);
                builder.addInt(4, 0, 0);
                builder.addOffset(1, i2, 0);
                builder.addOffset(0, i3, 0);
                builder.addByte(3, (byte) NT, 0);
                iArr[i] = builder.endTable();
            }
            // Vector of 4-byte offsets with 4-byte alignment; FlatBuffers fills vectors back to
            // front, so adding from the last index keeps the order of items.
            builder.startVector(4, iArr.length, 4);
            for (int length = iArr.length - 1; length >= 0; length--) {
                int i11 = iArr[length];
                builder.addOffset(i11);
            }
            int l = builder.endVector();
            builder.startTable(1);
            builder.addOffset(0, l, 0);
            builder.finish(builder.endTable());
        }
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
