package renvolix;

public final class EncodingStrategy extends AppInitTask {
   public final int mode;

   public EncodingStrategy(int mode) {
      super(1);
      this.mode = mode;
   }

   @Override
   public final int getCharCount() {
      switch (this.mode) {
         case 0:
            return 2;
         default:
            return 3;
      }
   }

   // returns the number of values appended for the character
   @Override
   public final int encode(char value, StringBuilder buffer) {
      switch (this.mode) {
         case 0: {
            int count = 1;
            if (value == ' ') {
               buffer.append('\u0003');
            } else if (value >= '0' && value <= '9') {
               buffer.append((char)(value - 44));
            } else if (value >= 'a' && value <= 'z') {
               buffer.append((char)(value - 83));
            } else {
               if (value < ' ') {
                  buffer.append('\u0000');
                  buffer.append(value);
               } else if (value >= '!' && value <= '/') {
                  buffer.append('\u0001');
                  buffer.append((char)(value - 33));
               } else if (value >= ':' && value <= '@') {
                  buffer.append('\u0001');
                  buffer.append((char)(value - 43));
               } else if (value >= '[' && value <= '_') {
                  buffer.append('\u0001');
                  buffer.append((char)(value - 69));
               } else if (value == '`') {
                  buffer.append('\u0002');
                  buffer.append((char)(value - 96));
               } else if (value >= 'A' && value <= 'Z') {
                  buffer.append('\u0002');
                  buffer.append((char)(value - 64));
               } else {
                  if (value < '{' || value > '\u007f') {
                     // characters above 127 are shifted down and prefixed
                     buffer.append("\u0001\u001e");
                     return this.encode((char)(value - 128), buffer) + 2;
                  }
                  buffer.append('\u0002');
                  buffer.append((char)(value - 96));
               }
               count = 2;
            }
            return count;
         }
         default:
            if (value == '\r') {
               buffer.append('\u0000');
            } else if (value == ' ') {
               buffer.append('\u0003');
            } else if (value == '*') {
               buffer.append('\u0001');
            } else if (value == '>') {
               buffer.append('\u0002');
            } else if (value >= '0' && value <= '9') {
               buffer.append((char)(value - 44));
            } else {
               if (value < 'A' || value > 'Z') {
                  StoryHelper.throwIllegalCharacter(value);
                  throw null;
               }
               buffer.append((char)(value - 51));
            }
            return 1;
      }
   }

   @Override
   public void encodeChunk(EncoderState encoderState) {
      switch (this.mode) {
         case 1: {
            StringBuilder buffer = new StringBuilder();

            while (encoderState.hasNext()) {
               char next = encoderState.nextChar();
               encoderState.position++;
               this.encode(next, buffer);
               if (buffer.length() % 3 != 0) {
                  continue;
               }
               AppInitTask.flushBlock(encoderState, buffer);
               if (StoryHelper.computeBreakType(encoderState.input, encoderState.position, 3) != 3) {
                  encoderState.status = 0;
                  break;
               }
            }

            this.finishEncoding(encoderState, buffer);
            return;
         }
         default:
            super.encodeChunk(encoderState);
            return;
      }

   }

   @Override
   public void finishEncoding(EncoderState encoderState, StringBuilder pending) {
      switch (this.mode) {
         case 1: {
            StringBuilder encoded = (StringBuilder) encoderState.buffer;
            encoderState.skip(encoded.length());
            int available = ((AudioFormatBase) encoderState.format).size - encoded.length();
            int length = pending.length();
            encoderState.position -= length;
            String input = encoderState.input;
            if (input.length() - encoderState.offset - encoderState.position > 1 || available > 1
                  || input.length() - encoderState.offset - encoderState.position != available) {
               encoderState.writeChar('\u00fe');
            }

            if (encoderState.status < 0) {
               encoderState.status = 0;
            }
            return;
         }
         default:
            super.finishEncoding(encoderState, pending);
            return;
      }

   }
}
