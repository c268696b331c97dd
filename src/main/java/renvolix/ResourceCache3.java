/*
 * Cache of resources keyed by story download requests and also addressable by index. Lookups and
 * release checks may throw ResourceCacheException.
 */
package renvolix;

public
interface ResourceCache3 {

    CachedResource put(StoryDownloadRequest request, CachedResource resource);

    boolean isReleased(CachedResource resource) throws ResourceCacheException;

    CachedResource getResource(StoryDownloadRequest request) throws ResourceCacheException;

    CachedResource get(int index);

    int indexOf(StoryDownloadRequest request);

    void remove(int index);
}
