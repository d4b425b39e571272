/*
 * Persists events as UTF-8 JSON files and limits how many are kept. logEvent encodes an event,
 * writes it under a numbered name in a per-type directory, then deletes files from the front of
 * the sorted listing until the count reaches the maxEntries value in the owner's cached settings.
 * The static helpers read and write whole files; listAllFiles gathers files from the storage
 * directories.
 */
package app.launcher;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class EventLogStore {
  public static final Charset charset = Charset.forName("UTF-8");
  public static final int LOG_SIZE = 15;
  public static final JsonFactory jsonFactory = new JsonFactory();
  public static final FileComparator fileComparator = new FileComparator();
  public static final Serializer defaultSerializer = new Serializer();
  public final AppStorage fileStorage;
  public final AtomicInteger sequence;
  public final EventOwner owner;

  public EventLogStore(AppStorage fileStorage, SettingsController owner) {
    // Numbers file names in call order and starts at 0 for each instance; getAndIncrement keeps
    // numbers distinct across threads.
    this.sequence = new AtomicInteger(0);
    this.fileStorage = fileStorage;
    this.owner = owner;
  }

  public static void deleteAll(List list) {
    Iterator iter = list.iterator();
    while(iter.hasNext()) {
      File file = (File)iter.next();
      file.delete();
    }
  }

  /**
   * Reads in 8 KB chunks until read returns zero or less, then decodes the collected bytes as
   * UTF-8. The stream is closed even if reading fails.
   */
  public static String readFile(File f) throws IOException {
    byte[] buffer = new byte[8192];
    ByteArrayOutputStream output = new ByteArrayOutputStream();
    FileInputStream input = new FileInputStream(f);
    try {
      while(true) {
        int count = input.read(buffer);
        if(count <= 0) break;
        output.write(buffer, 0, count);
      }
      String str = new String(output.toByteArray(), charset);
      return str;
    } finally {
      input.close();
    }
  }

  public static void writeFile(File f, String content) throws IOException {
    Charset charset = EventLogStore.charset;
    OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(f), charset);
    try {
      writer.write(content);
    } finally {
      writer.close();
    }
  }

  public void logEvent(Event event, String fileType, boolean recovery) {
    AppStorage storage = this.fileStorage;
    // This cast needs owner to be the SettingsController passed to the constructor.
    int maxEntries = ((SettingsController) this.owner)
        .getCachedSettings().logSettings.maxEntries;

    EventEncoder encoder = JsonFactory.ENCODER;
    StringWriter writer = new StringWriter();
    try {
      encoder.encode(event, writer);
    } catch(IOException e) {
    }
    String json = writer.toString();
    int seq = this.sequence.getAndIncrement();
    String recoveryPrefix = recovery ? "_" : "";
    // Zero-pads to ten digits so names sort in numeric order; for example, sequence 42 becomes
    // "0000000042".
    String suffix = String.format(Locale.US, "%010d", seq);

    String filename = FileNames.build("event", suffix, recoveryPrefix);

    try {
      File file = storage.fileFor(fileType, filename);
      writeFile(file, json);
    } catch(IOException e) {
      // ignore
    }

    EventFileFilter filter = new EventFileFilter();

    File dir = new File(storage.rootDir, fileType);
    dir.mkdirs();

    // Only files accepted by EventFileFilter take part in the count, so other files in the
    // directory are not deleted by the trimming below.
    File[] files = dir.listFiles(filter);
    List filesList = AppStorage.toList(files);
    Collections.sort(filesList, new FileOrder());

    // drop the oldest files beyond the configured limit
    int excess = filesList.size();
    // Deletes from the start of the sorted list while the count is above the limit. With 20 files
    // and a limit of 15, the first five are deleted.
    Iterator iter = filesList.iterator();
    while(iter.hasNext()) {
      if(excess <= maxEntries) break;
      File f = (File)iter.next();
      AppStorage.deleteFile(f);
      excess--;
    }
  }

  /**
   * Cache and files-directory entries are merged and sorted together. Temp-directory entries are
   * sorted on their own and appended after them, so they always come last.
   */
  public ArrayList listAllFiles() {
    ArrayList files = new ArrayList<File>();
    AppStorage storage = this.fileStorage;

    File cacheDir = storage.cacheDir;
    File[] cacheFiles = cacheDir.listFiles();
    List cacheList = AppStorage.toList(cacheFiles);
    files.addAll(cacheList);

    File filesDir = storage.filesDir;
    File[] filesArray = filesDir.listFiles();
    List filesList = AppStorage.toList(filesArray);
    files.addAll(filesList);

    FileComparator comparator = fileComparator;
    Collections.sort(files, comparator);

    File tempDir = storage.tempDir;
    File[] tempFiles = tempDir.listFiles();
    List tempList = AppStorage.toList(tempFiles);
    Collections.sort(tempList, comparator);

    files.addAll(tempList);
    return files;
  }
}
