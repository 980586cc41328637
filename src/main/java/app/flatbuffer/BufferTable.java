/*
 * Holds two unrelated uses of the same untyped fields, so which constructor ran decides which
 * methods work. After setBuffer, buffer is a ByteBuffer and readShort reads 16-bit fields through
 * an offset table found from a table position. After the int constructor, cache is a growable
 * array of vj items and buffer a one-slot scratch array; the synchronized methods append items,
 * count them against 64 KiB units, and drop trailing items when the position moves back.
 */
package app.flatbuffer;

import com.google.android.gms.internal.ads.vj;

import java.nio.ByteBuffer;
import java.util.Arrays;

public class BufferTable {
    public Object cache;
    public Object buffer;
    public int count;
    public int offset;
    public int position;

    public BufferTable() {
        if (AppUtils.instance == null) {
            AppUtils.instance = new AppUtils();
        }
        this.cache = AppUtils.instance;
    }

    public final synchronized void clearStale() {
        int target;
        int currentPosition = this.position;
        // number of 64 KiB chunks still needed, minus the ones handed out
        target = Math.max(0, ((currentPosition + 65536) - 1) / 65536 - this.offset);
        if (target >= this.count) {
            return;
        }
        Arrays.fill((vj[]) this.cache, target, this.count, null);
        this.count = target;
    }

    public BufferTable(int i) {
        this.count = 0;
        this.cache = new vj[100];
        this.buffer = new vj[1];
    }

    /**
     * With offset 12 and count 6, readShort(4) reads the short at byte 16, while readShort(6)
     * returns 0.
     */
    public final int readShort(int i) {
        return i < this.count ? ((ByteBuffer) this.buffer).getShort(this.offset + i) : 0;
    }

    /**
     * The int at pos is a signed distance back to the offset table, whose first short gives its
     * length in bytes and becomes count. Example: 8 stored at pos 20 gives offset 12. A null
     * buffer resets all three fields to zero.
     */
    public final void setBuffer(int pos, ByteBuffer byteBuffer) {
        int size;
        this.buffer = byteBuffer;
        if (byteBuffer != null) {
            this.position = pos;
            this.offset = pos - byteBuffer.getInt(pos);
            size = ((ByteBuffer) this.buffer).getShort(this.offset);
        } else {
            this.position = 0;
            this.offset = 0;
            size = 0;
        }
        this.count = size;
    }

    /**
     * Here offset counts 64 KiB units, so offset 3 gives 196608 bytes.
     */
    public final synchronized int getBaseBytes() {
        return 65536 * this.offset;
    }

    /**
     * Reuses the one-slot buffer array, so it needs the int constructor's setup; holding the lock
     * keeps two callers from overwriting the slot.
     */
    public final synchronized void addItem(vj item) {
        vj[] single = (vj[]) this.buffer;
        single[0] = item;
        addAll(single);
    }

    public final synchronized void addAll(vj[] items) {
        int current = this.count;
        int length = items.length;
        int required = current + length;
        vj[] allocations = (vj[]) this.cache;
        // Grows to double the length or the needed size, whichever is larger: 100 slots with 99
        // used and one added gives 200.
        if (required >= allocations.length) {
            this.cache = Arrays.copyOf(allocations, Math.max(allocations.length + allocations.length, required));
        }
        for (int index = 0; index < length; index++) {
            vj item = items[index];
            byte[] data = item.a;
            ((vj[]) this.cache)[this.count] = item;
            this.count++;
        }
        // Each added item lowers offset by one, and notifyAll wakes threads waiting on this
        // table's monitor.
        this.offset -= items.length;
        notifyAll();
    }

    public final synchronized void setPosition(int newPosition) {
        int oldPosition = this.position;
        this.position = newPosition;
        // Only a backward move trims items; moving forward keeps them.
        if (newPosition < oldPosition) {
            clearStale();
            return;
        }
    }
}
