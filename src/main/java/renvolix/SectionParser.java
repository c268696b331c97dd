/*
 * Decodes one binary cue section into Metadata holding at most one command. The header is read bit
 * by bit for the presentation-time adjustment, the command length and the command type, and a byte
 * reader then walks the command body. Type 0 gives a null command, 4 a schedule, 5 an insert, 6 a
 * time signal and 255 a private command; other types give empty Metadata. A TimestampAdjuster kept
 * across calls maps splice times to playback positions and is replaced whenever the input's
 * subsample offset changes.
 */
package renvolix;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.ParsableBitArray;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

public final class SectionParser extends CoroutineLauncher {
  public final ParsableByteArray byteReader;
  public final ParsableBitArray bitReader;
  /**
   * Null before the first parse; the parse that follows always leaves it non-null.
   */
  public TimestampAdjuster timestampAdjuster;

  public SectionParser() {
    this.byteReader = new ParsableByteArray();
    this.bitReader = new ParsableBitArray();
  }

  @Override
  public final Metadata parse(DecoderInputBuffer inputBuffer, ByteBuffer buffer) {
    ParsableByteArray reader = this.byteReader;
    ParsableBitArray bits = this.bitReader;
    TimestampAdjuster adjuster = this.timestampAdjuster;
    // The block is left early only when an adjuster exists and its offset equals
    // subsampleOffsetUs; otherwise a new one is made.
    adjust: {
      if (adjuster != null) {
        long subsampleOffset = inputBuffer.subsampleOffsetUs;
        long offset;
        synchronized (adjuster) {
          offset = adjuster.timestampOffset;
        }

        if (subsampleOffset == offset) {
          break adjust;
        }
      }

      // The subsample offset changed, so a fresh adjuster is needed.
      (this.timestampAdjuster = new TimestampAdjuster(inputBuffer.timeUs)).adjustTimestamp(inputBuffer.timeUs - inputBuffer.subsampleOffsetUs);
    }

    // Both readers start at index 0 of the backing array and stop at the buffer's limit.
    byte[] data = buffer.array();
    int limit = buffer.limit();
    reader.reset(limit, data);
    bits.reset(limit, data);
    bits.skipBits(39);
    // The 33-bit value is the lone top bit shifted up by 32, ORed with the next 32 bits; a top bit
    // of 1 and low bits of 5 give 4294967301.
    long ptsAdjustment = (long)bits.readBits(1) << 32 | bits.readBits(32);
    bits.skipBits(20);
    int sectionLength = bits.readBits(12);
    int commandType = bits.readBits(8);
    // 39 + 1 + 32 + 20 + 12 + 8 = 112 header bits, exactly the 14 bytes skipped, so the byte
    // reader starts at the command body.
    reader.skipBytes(14);
    CueCommand command;
    if (commandType != 0) {
      if (commandType != 255) {
        // Sentinel used throughout for a missing time or duration.
        long breakDuration = -9223372036854775807L;
        if (commandType != 4) {
          if (commandType != 5) {
            if (commandType != 6) {
              command = null;
            } else {
              TimestampAdjuster signalAdjuster = this.timestampAdjuster;
              // One splice time, stored both raw and as mapped by the current adjuster.
              long spliceTime = TimeSignalCueCommand.readSpliceTime(ptsAdjustment, reader);
              long playbackPosition = signalAdjuster.adjustPtsTimestamp(spliceTime);
              command = new TimeSignalCueCommand(spliceTime, playbackPosition);
            }
          } else {
            TimestampAdjuster insertAdjuster = this.timestampAdjuster;
            long spliceEventId = reader.readUnsignedInt();
            // Only the top bit is used; a cancelled event carries no further fields.
            boolean cancelled = (reader.readUnsignedByte() & 0x80) != 0;
            List components = Collections.EMPTY_LIST;
            long spliceTime;
            boolean outOfNetwork;
            boolean programSplice;
            boolean spliceImmediate;
            boolean autoReturn;
            int uniqueProgramId;
            int availNum;
            int availsExpected;
            if (!cancelled) {
              int flags = reader.readUnsignedByte();
              outOfNetwork = (flags & 0x80) != 0;
              programSplice = (flags & 0x40) != 0;
              boolean durationFlag = (flags & 0x20) != 0;
              spliceImmediate = (flags & 0x10) != 0;
              // Present only for a program-wide splice that is not immediate.
              spliceTime = programSplice && !spliceImmediate ? TimeSignalCueCommand.readSpliceTime(ptsAdjustment, reader) : -9223372036854775807L;
              if (!programSplice) {
                // Per-component splices: a count, then each tag followed by its own splice time
                // unless the splice is immediate.
                int componentCount = reader.readUnsignedByte();
                ArrayList componentList = new ArrayList<>(componentCount);
                for (int j = 0; j < componentCount; j++) {
                  int componentTag = reader.readUnsignedByte();
                  long componentSpliceTime;
                  if (!spliceImmediate) {
                    componentSpliceTime = TimeSignalCueCommand.readSpliceTime(ptsAdjustment, reader);
                  } else {
                    componentSpliceTime = -9223372036854775807L;
                  }

                  componentList.add(new InsertComponent(componentTag, componentSpliceTime, insertAdjuster.adjustPtsTimestamp(componentSpliceTime)));
                }

                components = componentList;
              }

              if (durationFlag) {
                long firstByte = reader.readUnsignedByte();
                autoReturn = (firstByte & 0x80L) != 0L;
                // The low bit of the first byte plus the next 32 bits give a 33-bit tick count,
                // scaled by 1000/90: 90000 ticks become 1000000.
                breakDuration = ((firstByte & 1L) << 32 | reader.readUnsignedInt()) * 1000L / 90L;
              } else {
                autoReturn = false;
              }

              // These trailing fields follow whether or not a duration was present.
              uniqueProgramId = reader.readUnsignedShort();
              availNum = reader.readUnsignedByte();
              availsExpected = reader.readUnsignedByte();
            } else {
              // A cancelled insert keeps its id and flag; all other fields take defaults.
              spliceTime = -9223372036854775807L;
              breakDuration = -9223372036854775807L;
              outOfNetwork = false;
              programSplice = false;
              spliceImmediate = false;
              autoReturn = false;
              uniqueProgramId = 0;
              availNum = 0;
              availsExpected = 0;
            }

            command = new InsertCueCommand(spliceEventId, cancelled, outOfNetwork, programSplice, spliceImmediate, spliceTime, insertAdjuster.adjustPtsTimestamp(spliceTime), components, autoReturn, breakDuration, uniqueProgramId, availNum, availsExpected);
          }
        } else {
          // Schedule command: a count of events sharing the insert layout, but with 32-bit UTC
          // times read as they are rather than mapped by the adjuster, and with no immediate flag.
          int eventCount = reader.readUnsignedByte();
          ArrayList events = new ArrayList<>(eventCount);
          for (int i = 0; i < eventCount; i++) {
            long eventId = reader.readUnsignedInt();
            boolean cancelled = (reader.readUnsignedByte() & 0x80) != 0;
            // Replaced only for per-component events, so cancelled and program-wide events keep
            // this empty list.
            ArrayList componentList = new ArrayList<>();
            long utcSpliceTime;
            long eventBreakDuration;
            boolean outOfNetwork;
            boolean programSplice;
            boolean autoReturn;
            int uniqueProgramId;
            int availNum;
            int availsExpected;
            if (!cancelled) {
              int flags = reader.readUnsignedByte();
              outOfNetwork = (flags & 0x80) != 0;
              programSplice = (flags & 0x40) != 0;
              boolean durationFlag = (flags & 0x20) != 0;
              // Every uncancelled program-wide event carries a UTC time.
              utcSpliceTime = programSplice ? reader.readUnsignedInt() : -9223372036854775807L;
              if (!programSplice) {
                int componentCount = reader.readUnsignedByte();
                componentList = new ArrayList<>(componentCount);
                for (int j = 0; j < componentCount; j++) {
                  int componentTag = reader.readUnsignedByte();
                  long componentUtcTime = reader.readUnsignedInt();
                  componentList.add(new ScheduleComponent(componentTag, componentUtcTime));
                }
              }

              if (durationFlag) {
                long firstByte = reader.readUnsignedByte();
                autoReturn = (firstByte & 0x80L) != 0L;
                eventBreakDuration = ((firstByte & 1L) << 32 | reader.readUnsignedInt()) * 1000L / 90L;
              } else {
                eventBreakDuration = -9223372036854775807L;
                autoReturn = false;
              }

              uniqueProgramId = reader.readUnsignedShort();
              availNum = reader.readUnsignedByte();
              availsExpected = reader.readUnsignedByte();
            } else {
              utcSpliceTime = -9223372036854775807L;
              eventBreakDuration = -9223372036854775807L;
              outOfNetwork = false;
              programSplice = false;
              autoReturn = false;
              uniqueProgramId = 0;
              availNum = 0;
              availsExpected = 0;
            }

            events.add(new ScheduleEvent(eventId, cancelled, outOfNetwork, programSplice, componentList, utcSpliceTime, autoReturn, eventBreakDuration, uniqueProgramId, availNum, availsExpected));
          }

          command = new ScheduleCueCommand(events);
        }
      } else {
        long identifier = reader.readUnsignedInt();
        // The header length counts the 4 identifier bytes just read, so a length of 10 leaves a
        // 6-byte payload.
        int payloadLength = sectionLength - 4;
        byte[] payload = new byte[payloadLength];
        reader.readBytes(payload, 0, payloadLength);
        command = new PrivateCueCommand(identifier, ptsAdjustment, payload);
      }
    } else {
      command = new NullCueCommand();
    }

    // Unknown types end here as Metadata with no entries.
    if (command == null) {
      return new Metadata();
    }

    return new Metadata(command);
  }
}
