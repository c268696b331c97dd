/*
 * Writes values as JSON text straight into a shared writer while a serializer walks an object. The
 * mode fixed at construction decides which separators checkField writes before each element: named
 * object fields, plain comma-separated elements, alternating map keys and values, or a two-element
 * key/value pair. writingKey makes primitives that land in key position come out as strings.
 * getFieldWriter opens the bracket for a nested structure and returns this encoder, a cached one
 * or a new one for the nested mode, all sharing one writer. clearField writes the matching closing
 * bracket.
 */
package renvolix;

public final class StreamingJsonEncoder extends AbstractDataEncoder implements NestedEncoder {
   public boolean writingKey;
   public final MultiTypeHolder writer;
   public final JsonContext json;
   public final int mode;
   public final NestedEncoder[] encoders;
   public final CutoutHelper serializersModule;
   public final JsonConfiguration configuration;

   public StreamingJsonEncoder(MultiTypeHolder writer, JsonContext json, int mode, NestedEncoder[] modeReuseCache) {
      super();
      // Mode 0 is rejected. CommonUtils.decrement maps the mode to its slot in the reuse cache.
      if (mode == 0) throw null;
      this.writer = writer;
      this.json = json;
      this.mode = mode;
      this.encoders = modeReuseCache;
      this.serializersModule = json.serializersModule;
      this.configuration = json.configuration;
      int i = CommonUtils.decrement(mode);

      // Register this encoder as the cached one for its mode
      if (modeReuseCache != null) {
         NestedEncoder cached = modeReuseCache[i];
         if (cached != null || cached != this) {
            modeReuseCache[i] = this;
         }
      }
   }

   @Override
   public final boolean hasField(TypeMetadata descriptor) {
      // The answer depends only on ignoreUnknownKeys, never on the descriptor.
      return this.configuration.ignoreUnknownKeys;
   }

   @Override
   public final void writeInt(int value) {
      // In key position the number goes through writeString, because JSON object keys must be
      // strings. For example, a map key 5 is written as a string, not a number.
      if (this.writingKey) {
         this.writeString(String.valueOf(value));
      } else {
         this.writer.writeInt(value);
      }
   }

   @Override
   public final void writeString(String value) {
      this.writer.writeString(value);
   }

   @Override
   public final void checkField(TypeMetadata descriptor, int index) {
      boolean keyNext = true;
      switch (CommonUtils.decrement(this.mode)) {
         // A comma is written only when writer.closed is false. getFieldWriter calls
         // writer.close() right after writing the opening bracket, before any element.
         case 1:
            if (!this.writer.closed) {
               this.writer.writeChar(',');
            }

            this.writer.open();
            break;
         // First element: a key with no separator. After that, even indexes are keys preceded by a
         // comma and odd indexes are values preceded by a colon, so indexes 0, 1, 2, 3 give
         // k:v,k:v.
         case 2:
            if (this.writer.closed) {
               this.writingKey = true;
               this.writer.open();
            } else {
               if (index % 2 == 0) {
                  this.writer.writeChar(',');
                  this.writer.open();
               } else {
                  this.writer.writeChar(':');
                  this.writer.onStart();
                  keyNext = false;
               }

               this.writingKey = keyNext;
            }
            break;
         // Index 0 is written as a key, and index 1 follows a comma as a value. Any other index
         // writes nothing and leaves writingKey as it was.
         case 3:
            if (index == 0) {
               this.writingKey = true;
            }

            if (index == 1) {
               this.writer.writeChar(',');
               this.writer.onStart();
               this.writingKey = false;
            }
            break;
         // Object fields: an optional comma, then the field name from the descriptor as a string,
         // then a colon.
         default:
            if (!this.writer.closed) {
               this.writer.writeChar(',');
            }

            this.writer.open();
            this.writeString(descriptor.getNameAt(index));
            this.writer.writeChar(':');
            this.writer.onStart();
      }

   }

   @Override
   public final CutoutHelper getSchema() {
      return this.serializersModule;
   }

   @Override
   public final MessageFieldAccessor getFieldWriter(TypeMetadata descriptor) {
      JsonContext json = this.getJson();
      // The nested structure's mode comes from the json settings and the descriptor. The bracket
      // for that mode is written before the encoder is chosen.
      int newMode = BaseSettings2.resolveMode(json, descriptor);
      this.writer.writeChar(TextHelper.openBracket(newMode));
      this.writer.close();
      // Same mode: this encoder keeps writing and its separator logic carries on unchanged.
      if (this.mode == newMode) {
         return this;
      } else {
         NestedEncoder[] modeReuseCache = this.encoders;
         int index;
         // Without a cache the index is -1, so no lookup happens and a new encoder is built. A
         // cached encoder for the mode is returned as it is.
         if (modeReuseCache == null) {
            index = -1;
         } else {
            index = CommonUtils.decrement(newMode);
         }

         NestedEncoder nestedEncoder;
         if (index != -1) {
            modeReuseCache = this.encoders;
            nestedEncoder = modeReuseCache[index];
         } else {
            nestedEncoder = null;
         }

         if (nestedEncoder != null) {
            return nestedEncoder;
         } else {
            return (MessageFieldAccessor)(new StreamingJsonEncoder(this.writer, json, newMode, this.encoders));
         }
      }
   }

   @Override
   public final void clearField(TypeMetadata descriptor) {
      // The returned character is discarded here; the closing bracket is written on the last line
      // of this method.
      TextHelper.closeBracket(this.mode);
      this.writer.onStop();
      this.writer.open();
      this.writer.writeChar(TextHelper.closeBracket(this.mode));
   }

   @Override
   public final JsonContext getJson() {
      return this.json;
   }

   @Override
   public final void writeDouble(double value) {
      MediaBuffer target = (MediaBuffer) this.writer.target;
      if (this.writingKey) {
         this.writeString(String.valueOf(value));
      } else {
         target.appendString(String.valueOf(value));
      }

      // The value is written before the check, so the exception gets the buffer text with the bad
      // value already in it.
      if (Double.isInfinite(value) || Double.isNaN(value)) {
         throw ResultUtils.specialFloatException(value, target.toString());
      }
   }

   @Override
   public final void flush() {
      ((MediaBuffer) this.writer.target).appendString("null");
   }

   @Override
   public final void encodeSerializableValue(EncodableValue value) {
      // Every value is encoded with the single serializer held in SerializerHolder.
      Serializer serializer = SerializerHolder.serializer;
      this.writeObject(serializer, value);
   }

   @Override
   public final void writeByte(byte value) {
      if (this.writingKey) {
         this.writeString(String.valueOf(value));
      } else {
         this.writer.writeByte(value);
      }
   }

   @Override
   public final void writeObject(Serializer serializer, Object value) {
      if (serializer instanceof PolymorphicSerializer) {
         PolymorphicSerializer polymorphicSerializer = (PolymorphicSerializer)serializer;
         TypeMetadata descriptor = serializer.getDescriptor();
         // The descriptor is checked against the json settings before the polymorphic serializer
         // runs.
         BroadcastActionHolder.validate(this.json, descriptor);
         CoroutineLauncher.launch(polymorphicSerializer, this, value);
         throw null;
      } else {
         serializer.serialize(this, value);
      }
   }

   @Override
   public final void addMessageField(TypeMetadata descriptor, int index, Serializer serializer, Object value) {
      // Null values are passed on only when configuration.explicitNulls is set; non-null values
      // always reach the superclass.
      if (value != null || this.configuration.explicitNulls) {
         super.addMessageField(descriptor, index, serializer, value);
      }

   }

   @Override
   public final void writeLong(long value) {
      if (this.writingKey) {
         this.writeString(String.valueOf(value));
      } else {
         this.writer.writeLong(value);
      }
   }

   @Override
   public final void writeFieldIndex(TypeMetadata descriptor, int index) {
      // Writes the name of the element at the given index as a string value.
      String value = descriptor.getNameAt(index);
      this.writeString(value);
   }

   @Override
   public final void writeShort(short value) {
      if (this.writingKey) {
         this.writeString(String.valueOf(value));
      } else {
         this.writer.writeShort(value);
      }
   }

   @Override
   public final void writeBoolean(boolean value) {
      if (this.writingKey) {
         this.writeString(String.valueOf(value));
      } else {
         ((MediaBuffer) this.writer.target).appendString(String.valueOf(value));
      }
   }

   @Override
   public final ValueWriter beginNested(TypeMetadata descriptor) {
      ValueWriter result;
      // An inline class gets its own encoder over an UnsignedWriter that shares the target buffer
      // and the current key flag. That encoder gets no cache, so it is never registered for reuse.
      // Other descriptors keep using this encoder.
      if (InlineTypes.isInlineClass(descriptor)) {
         MultiTypeHolder nestedWriter = this.writer;
         if (!(nestedWriter instanceof UnsignedWriter)) {
            nestedWriter = new UnsignedWriter((MediaBuffer) this.writer.target, this.writingKey);
         }

         int mode = this.mode;
         result = (ValueWriter)(new StreamingJsonEncoder(nestedWriter, this.json, mode, (NestedEncoder[])null));
      } else {
         result = (ValueWriter)this;
      }

      return result;
   }

   @Override
   public final void writeFloat(float value) {
      MediaBuffer target = (MediaBuffer) this.writer.target;
      if (this.writingKey) {
         this.writeString(String.valueOf(value));
      } else {
         target.appendString(String.valueOf(value));
      }

      if (Float.isInfinite(value) || Float.isNaN(value)) {
         throw ResultUtils.specialFloatException(value, target.toString());
      }
   }

   @Override
   public final void writeChar(char value) {
      // Chars go through writeString, so they always come out as strings.
      this.writeString(String.valueOf(value));
   }
}
