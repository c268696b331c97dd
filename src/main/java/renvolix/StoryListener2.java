/*
 * Empty interface that declares no methods, so implementing it adds no obligations.
 */
package renvolix;

public interface StoryListener2 {
}
