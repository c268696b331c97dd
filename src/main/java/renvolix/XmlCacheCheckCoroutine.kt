/*
 * Downloads a resource for the owner, checks whether the result is usable and reports it on the
 * main thread. In xml mode a path counts only if it names an existing directory holding at least
 * one .xml file, matched case-insensitively; otherwise ResourceHelper2.findImageDir decides.
 */
package renvolix

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class XmlCacheCheckCoroutine(
    val key: String,
    val owner: FilterListHelper,
    val xmlCheck: Boolean,
    val requestId: Int
) {

    suspend fun run() {
        val rz = ResourceHelper2.downloadResourceToTemp(key, owner.resourceId)
        var ob: Any? = rz.first
        var availCache : String? = null
        if(xmlCheck){
            // 检测xml
            (rz.first as String?)?.let {
                if (it.isNotEmpty()) {
                    val dir = File(it)
                    if(dir.exists() && dir.isDirectory){
                        val files = dir.listFiles()
                        if(files != null){
                            for(f in files){
                                if(f.extension.equals("xml",true)){
                                    availCache = it
                                    break
                                }
                            }
                        }


                    }
                }
            }
        }else{
            availCache = ResourceHelper2.findImageDir(rz.first as String?)
        }

        ob = availCache
        withContext(Dispatchers.Main) {
            // The callback gets the usable path or null, plus the raw download result.
            owner.dataCallback(requestId, ob, rz)
        }
        // The request is removed only after the callback returns, so it still counts as pending
        // while the callback runs.
        owner.pendingRequests.remove(requestId)
    }

}
