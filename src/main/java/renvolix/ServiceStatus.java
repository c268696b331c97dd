/*
 * Three outcomes of a service operation: success, unavailable, or error.
 */
package renvolix;

public enum ServiceStatus {
  OPERATION_SUCCESS,
  SERVICE_NOT_AVAILABLE,
  SERVICE_ERROR
}
