package renvolix;

import android.content.Context;

import app.data.model.ItemRecord;
import app.data.model.LocationRecord;

import com.garrilia.story.android.StringDecoder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SerializedListStore {
    public static final String TAG = SerializedListStore.class.getSimpleName();

    private static long fileSize(File file) {
        return file.exists() && file.isFile() ? file.length() : 0;
    }

    public static List<ItemRecord> loadItems(String filename) {
        ObjectInputStream in = null;
        List<ItemRecord> list = new ArrayList<>();
        try {
            File file = new File(AppContext2.getContext().getFilesDir() + StringDecoder.decode("") + filename);

            if (fileSize(file) > 2 * 1024 * 1024) {
                EventSender2.sendEvent(30);
                AppContext2.getContext().deleteFile(filename);
            } else {
                FileInputStream inputStream = AppContext2.getContext().openFileInput(filename);
                in = new ObjectInputStream(inputStream);
                ItemRecord[] array = (ItemRecord[]) in.readObject();
                list = Arrays.asList(array);
                AppContext2.getContext().deleteFile(filename);
            }
        } catch (Exception ex) {
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    public static void mergeItemFiles() {
        File file = new File(AppContext2.getContext().getFilesDir() + "");
        List<ItemRecord> list = new ArrayList<>();
        String[] lstFileName = file.list();
        if (!hasMatchingFile(lstFileName, StringDecoder.decode(""))) {
            return;
        }
        for (int i = 0; i < lstFileName.length; i++) {
            if (lstFileName[i] == null) {
                continue;
            }
            if (lstFileName[i].contains(StringDecoder.decode(""))) {
                list.addAll(loadItems(lstFileName[i]));
            }
        }
        String fileNameAdsPair = NameProvider.getBaseName() + StringDecoder.decode("") + StringDecoder.decode("");
        saveItems(list, fileNameAdsPair);
    }

    public static boolean saveItems(List<ItemRecord> items, String filename) {
        boolean flag = false;
        if (items == null || items.size() <= 0) {
            return flag;
        }
        List<ItemRecord> list = new ArrayList<>();
        list.addAll(loadItems(filename));
        list.addAll(items);
        ObjectOutputStream outputStream = null;
        try {
            outputStream = new ObjectOutputStream(new BufferedOutputStream(
                    AppContext2.getContext().openFileOutput(filename, Context.MODE_PRIVATE)));
            ItemRecord[] beanList = new ItemRecord[list.size()];
            list.toArray(beanList);
            outputStream.writeObject(beanList);
            flag = true;
        } catch (Exception ex) {
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception ex) {

                }
            }
        }
        return flag;
    }

    private static boolean hasMatchingFile(String[] arrayOfFile, String needle) {
        if (arrayOfFile != null) {
            for (int i = 0; i < arrayOfFile.length; i++) {
                if (arrayOfFile[i].contains(needle) && !arrayOfFile[i].equals(NameProvider.getBaseName() + needle)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static List<LocationRecord> loadLocations(String filename) {
        List<LocationRecord> list = new ArrayList<>();
        ObjectInputStream stream = null;
        try {
            File file = new File(AppContext2.getContext().getFilesDir() + StringDecoder.decode("") + filename);

            if (fileSize(file) > 2 * 1024 * 1024) {
                EventSender2.sendEvent(31);
                AppContext2.getContext().deleteFile(filename);
            } else {
                FileInputStream fileInputStream = AppContext2.getContext().openFileInput(filename);
                stream = new ObjectInputStream(fileInputStream);
                LocationRecord[] locations = (LocationRecord[]) stream.readObject();
                list = Arrays.asList(locations);
                AppContext2.getContext().deleteFile(filename);
            }
        } catch (FileNotFoundException e) {

        } catch (ClassNotFoundException e) {

        } catch (IOException e) {

        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {

                }
            }
        }
        return list;

    }

    public static void mergeLocationFiles() {
        List<ItemRecord> list = new ArrayList<>();
        File file = new File(AppContext2.getContext().getFilesDir() + "");
        String[] lstFileName = file.list();

        if (!hasMatchingFile(lstFileName, StringDecoder.decode(""))) {
            return;
        }
        for (int i = 0; i < lstFileName.length; i++) {
            if (lstFileName[i] == null) {
                continue;
            }
            if (lstFileName[i].contains(StringDecoder.decode(""))) {
                list.addAll(loadItems(lstFileName[i]));
            }
        }

        String fileNameLocationPair = NameProvider.getBaseName() + StringDecoder.decode("") + StringDecoder.decode("");

        saveItems(list, fileNameLocationPair);
    }

    public static boolean saveLocations(List<LocationRecord> list, String filename) {
        ObjectOutputStream outputStream = null;
        boolean success = false;
        try {
            if (list != null && list.size() > 0) {
                List<LocationRecord> locationBeanList = new ArrayList<>();
                locationBeanList.addAll(loadLocations(filename));

                locationBeanList.addAll(list);
                outputStream = new ObjectOutputStream(new BufferedOutputStream(AppContext2.getContext().openFileOutput(filename, Context.MODE_PRIVATE)));
                LocationRecord[] beanList = new LocationRecord[locationBeanList.size()];
                locationBeanList.toArray(beanList);
                outputStream.writeObject(beanList);
                success = true;
            }

        } catch (Exception ex) {

        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception ex) {

                }
            }
        }

        return success;
    }

    public static void mergeLocationFilesOnStart() {
        File file = new File(AppContext2.getContext().getFilesDir() + "");
        List<LocationRecord> list = new ArrayList<>();
        String[] lstFileName = file.list();

        if (!hasMatchingFile(lstFileName, StringDecoder.decode(""))) {
            return;
        }
        for (int i = 0; i < lstFileName.length; i++) {
            if (lstFileName[i] == null) {
                continue;
            }
            if (lstFileName[i].contains(StringDecoder.decode(""))) {
                list.addAll(loadLocations(lstFileName[i]));
            }
        }

        String fileNameLocationPair = NameProvider.getBaseName() + StringDecoder.decode("") + StringDecoder.decode("");

        saveLocations(list, fileNameLocationPair);
    }


    public static void mergeLocationFilesOnResume() {
        File file = new File(AppContext2.getContext().getFilesDir() + "");
        List<LocationRecord> list = new ArrayList<>();
        String[] localFileNames = file.list();
        if (!hasMatchingFile(localFileNames, StringDecoder.decode(""))) {
            return;
        }
        for (int i = 0; i < localFileNames.length; i++) {
            if (localFileNames[i] == null) {
                continue;
            }
            if (localFileNames[i].contains(StringDecoder.decode(""))) {
                list.addAll(loadLocations(localFileNames[i]));
            }
        }
        String fileNameLocationPair = NameProvider.getBaseName() + StringDecoder.decode("") + StringDecoder.decode("");
        saveLocations(list, fileNameLocationPair);
    }
}
