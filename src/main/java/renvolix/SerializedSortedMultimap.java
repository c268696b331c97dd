package renvolix;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.util.Comparator;

public class SerializedSortedMultimap extends SortedMultimapBase {
    private static final long serialVersionUID = 0L;
    public final transient SetListener valueSetListener;

    public SerializedSortedMultimap(ImmutableSortedMap m1, int i) {
        super(m1, i);
        int baseSize = SetListener.BASE_SIZE;
        this.valueSetListener = EmptyListeners.INSTANCE;
    }

    private void readObject(ObjectInputStream stream) throws java.io.IOException, ClassNotFoundException {
        stream.defaultReadObject();
        Comparator comparator = (Comparator)stream.readObject();
        int keyCount = stream.readInt();
        if(keyCount < 0) {
            String keyCountMessage = BufferKeys.concatIntString(29, keyCount, "Invalid key count ");
            throw new InvalidObjectException(keyCountMessage);
        } else {
            Builder2 multiMapBuilder = new Builder2(4);
            int size = 0;

            Object valueSet;
            for(int i = 0; i < keyCount; ++i) {
                Object key = stream.readObject();
                int valueCount = stream.readInt();
                if(valueCount <= 0) {
                    String valueCountMessage = BufferKeys.concatIntString(31, valueCount, "Invalid value count ");
                    throw new InvalidObjectException(valueCountMessage);
                }

                if(comparator == null) {
                    valueSet = new ValueSet();
                } else {
                    valueSet = new SortedValueSet(comparator);
                }

                for(int x = 0; x < valueCount; ++x) {
                    Object value = stream.readObject();
                    value.getClass();
                    ((ValueSet) valueSet).add(value);
                }

                ImmutableSortedSet uniqueValues = ((ValueSet) valueSet).build();
                if(uniqueValues.size() != valueCount) {
                    String key2 = String.valueOf(key);
                    int errorMessage = key2.length() + 40;
                    java.lang.StringBuilder errorMessageBuilder = new StringBuilder(errorMessage);
                    errorMessageBuilder.append("Duplicate key-value pairs exist for key ");
                    errorMessageBuilder.append(key2);

                    String errorMessage2 = errorMessageBuilder.toString();
                    throw new java.io.InvalidObjectException(errorMessage2);
                }

                multiMapBuilder.put(key, uniqueValues);
                size += valueCount;
            }

            ImmutableSortedMap map;
            try {
                map = multiMapBuilder.build();
            } catch(IllegalArgumentException buildError) {
                String message = buildError.getMessage();
                InvalidObjectException invalidObject = new InvalidObjectException(message);
                invalidObject.initCause(buildError);
                throw invalidObject;
            }

            MultiCallback fieldSetter = MapFields.MAP_FIELD;
            fieldSetter.getClass();

            try {
                ((Field)fieldSetter.target).set(this, map);
            } catch (IllegalAccessException mapError) {
                LogUtil.logError(mapError);
                return;
            }

            fieldSetter = MapFields.SIZE_FIELD;
            fieldSetter.getClass();

            try {
                ((Field)fieldSetter.target).set(this, Integer.valueOf(size));
            } catch (IllegalAccessException sizeError) {
                LogUtil.logError(sizeError);
                return;
            }

            fieldSetter = ValueSetFields.VALUE_SET_FIELD;
            if(comparator == null) {
                int baseSize = SetListener.BASE_SIZE;
                valueSet = EmptyListeners.INSTANCE;
            } else {
                valueSet = ComparatorSetListener.of(comparator);
            }

            fieldSetter.getClass();

            try {
                ((Field)fieldSetter.target).set(this, valueSet);
            } catch (IllegalAccessException listenerError) {
                LogUtil.logError(listenerError);
                return;
            }
        }
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.defaultWriteObject();
        SetListener listener = this.valueSetListener;
        Comparator comparator;
        if(listener instanceof ComparatorSetListener) {
            ComparatorSetListener comparatorListener = (ComparatorSetListener)listener;
            comparator = comparatorListener.comparator;
        } else {
            comparator = null;
        }

        stream.writeObject(comparator);
        EventTracker.writeMultimap(this, stream);
    }
}
