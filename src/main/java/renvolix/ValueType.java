package renvolix;

/**
 * Three value kinds, in ordinal order: array, boolean and integer.
 */
public enum ValueType {
  ARRAY,

  BOOL,

  INT;

}
