/*
 * Runs one load or save pass for the owning FileWatcher, chosen by mode. Mode 0 parses the owner's
 * file into a new map, installs it as the store if it has entries, and then marks the owner ready.
 * Any other mode snapshots the store and the pending values, checks whether pending values differ
 * from the stored ones, and if so rewrites the whole file through a .bak copy. Every read or write
 * of the owner's store, pendingStore and ready here happens while holding owner.lock.
 */
package renvolix;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/*
 * 类说明: 线程
 */
public final class FileWatcherThread extends Thread {
    public final int mode;
    public final FileWatcher owner;

public FileWatcherThread(FileWatcher l, int mode) {
    // The name depends only on whether mode is 1, while run treats every mode other than 0 alike.
    super(mode == 1? "rrf-0w" : "rrf-0l");
    this.mode = mode;
    this.owner = l;
}

@Override public final void run() {
    switch (this.mode) {
    case 0:	{
        HashMap<String,String> localdata = new HashMap<>(10);
        BufferedReader reader = null;
        String line;
        int thatPos;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(this.owner.file)));
            while ( (line = reader.readLine()) != null) {
                // A line holds the key, then a quote and a colon, then the value; lines without
                // that marker are skipped, and a repeated key keeps its last value.
                thatPos = line.indexOf("\":");
                if (thatPos < 0) {
                    continue;
                }
                localdata.put(line.substring(0, thatPos), line.substring(thatPos+2, line.length()));
            }
        } catch (Exception e) {
            // A read failure discards everything parsed so far, so the size check below leaves the
            // existing store in place.
            localdata.clear();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e) {
            }
        }
    
        if ( localdata.size() > 0 ) {
            synchronized (this.owner.lock) { //consistent lock
                this.owner.store.clear();
                this.owner.store = localdata;
            }
        }
    
        // Set even when nothing loaded, so threads waiting on lock are still woken for a missing
        // or empty file.
        synchronized (this.owner.lock) {
            this.owner.ready = true;
            this.owner.lock.notifyAll();
        }
        
        break;
    } // case 0
    default: {
        boolean needSave = false;
        HashMap<String,HashSet<String>> retry = new HashMap<String,HashSet<String>>();
        HashMap<String,String> localdata;
        HashMap<String,Set<String>> pending;
        
        // Values queued after this snapshot stay in pendingStore for a later pass.
        synchronized(this.owner.lock){ //consistent lock.
            localdata = new HashMap<String,String>(this.owner.store);
            pending = new HashMap<String,Set<String>>(this.owner.pendingStore);
            this.owner.pendingStore.clear();
        }

        StringBuilder buf = new StringBuilder(2048);
        for (Map.Entry<String,String> entry: localdata.entrySet()) {
            String key = entry.getKey(), value = entry.getValue();

            // Example: store a=x with pending {x, y} leaves {y}, so a goes to retry and a save
            // runs; pending {x} alone leaves nothing and triggers no save.
            Set<String> found = pending.get(key);
            if (found != null && found.size() > 0) {
                //clear all if new data not match the file contents.
                found.remove(value);
                if (found.size() > 0) {
                    retry.put(key, new HashSet<String>(found));
                    found.clear();
                    needSave = true;
                }
            }

            // Every store entry is written, not only changed ones, in the format mode 0 parses.
            buf.append(key)
              .append("\":").append(value)
              .append('\n');
        }

        //have new contents, save to file
        if ( needSave ) 
        do {
            // Watching is stopped before the file is touched and restarted after, on both the
            // success and the failure path.
            this.owner.stopWatching();  //stop file watching

            boolean ok = false;
            File temp = new File(this.owner.file.getAbsoluteFile() + ".bak");
            try {
                try( 
                  BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(temp)); ) 
                {
                    out.write(buf.toString().getBytes());
                    out.flush();
                }
                ok = true;
            } catch(Exception e) { 
            }

            localdata.clear(); //free memory

            // On success the original is deleted and the .bak renamed over it; on failure the
            // unmatched values are merged back into pendingStore, joining any queued since the
            // snapshot, so a later pass can retry them.
            if ( ok ) {
                if ( temp.exists() ) {
                    this.owner.file.delete();
                    temp.renameTo(this.owner.file);
                } 
            } else {
                temp.delete();
                synchronized (this.owner.lock) {
                    for (Map.Entry<String,HashSet<String>> entry: retry.entrySet()) {
                        Set<String> queued = this.owner.pendingStore.get(entry.getKey());
                        if (queued != null) {
                            queued.addAll(entry.getValue());
                        } else {
                            this.owner.pendingStore.put(entry.getKey(), entry.getValue());
                        }
                    }
                }
            }
            
            this.owner.startWatching();
        } while(false);

        break;
    } // case 1
    } //switch end
}

} //Class End
