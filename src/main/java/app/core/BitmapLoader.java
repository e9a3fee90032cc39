/*
 * Loads an image for one URL from an in-memory bitmap cache, an on-disk cache with expiry times,
 * or the network. load picks the cache from the "mm_external_cache_enabled" setting. readStream
 * buffers the bytes, runs them through MetadataParser, and then either keeps the raw bytes with
 * their metadata or decodes a Bitmap. Network responses with a max-age of at least an hour are
 * handed to a background CacheWriteTask. Instances can also be built from a JSON reader, from
 * either a bare URL token or an object with a "url" field.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public final class BitmapLoader {

    /**
     * Shared by all loaders: lookups lock the map itself, and each entry's value is read and
     * written under that entry's own lock.
     */
    public static final MemoryCache MEMORY_CACHE = new MemoryCache(new ReferenceMap<>());

    public final URL url;

    /**
     * Depending on the metadata status, readStream fills either bitmap or bytes and metadata, and
     * load counts either one as a successful load.
     */
    public Bitmap bitmap;

    public byte[] bytes;
    public ImageMetadata metadata;

    /**
     * Reads the whole stream into memory in 4 KB chunks. The returned stream wraps the same bytes,
     * so load can pass them on to CacheWriteTask after decoding.
     */
    public final ByteArrayInputStream readStream(final InputStream in) throws IOException {
        final ByteArrayOutputStream output = new ByteArrayOutputStream();
        final byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) != -1) {
            output.write(buffer, 0, count);
        }
        output.close();
        final byte[] bytes = output.toByteArray();
        final ByteArrayInputStream input = new ByteArrayInputStream(bytes);
        final MetadataParser metadata = new MetadataParser();
        metadata.feed(bytes);
        final ImageMetadata imageMetadata = metadata.result();
        // Status 0 keeps the undecoded bytes and their metadata, and any other status decodes a
        // Bitmap.
        if (imageMetadata.status == 0) {
            this.bytes = bytes;
            this.metadata = imageMetadata;
        } else {
            decodeBitmap(input);
        }
        return input;
    }

    // Decodes the bitmap, retrying up to ten times after running out of memory.
    private void decodeBitmap(final ByteArrayInputStream input) throws IOException {
        // attempt counts decodes, and after the tenth OutOfMemoryError the error is rethrown to
        // the outer handler, leaving decoded null.
        Bitmap decoded = null;
        int attempt = 1;
        try {
            while (true) {
                try {
                    // The input is wrapped in a ResettableInputStream before decoding unless it
                    // already is one.
                    decoded = ((Object) input instanceof ResettableInputStream) ? BitmapFactory.decodeStream(input)
                            : BitmapFactory.decodeStream(new ResettableInputStream(input));
                    break;
                } catch (final OutOfMemoryError e) {
                    if (attempt >= 10) {
                        throw e;
                    }
                    // Asks for a garbage collection before the next attempt so the retry may find
                    // more free memory.
                    System.gc();
                    attempt++;
                }
            }
        } catch (final OutOfMemoryError e) {
            // Give up and leave the bitmap empty
        } finally {
            input.close();
        }
        bitmap = decoded;
        input.reset();
    }

    /**
     * Holds the map lock only for the lookup and then reads the value under the entry's lock.
     * Returns null when getEntry finds no entry.
     */
    private static Bitmap cachedBitmap(final URL key) {
        final CacheEntry entry;
        synchronized (MEMORY_CACHE.map) {
            entry = MEMORY_CACHE.map.getEntry(key, false);
        }
        if (entry == null) {
            return null;
        }
        synchronized (entry) {
            return (Bitmap) entry.value;
        }
    }

    /**
     * Uses the same lock order as cachedBitmap: the map lock for getEntry, then the entry lock to
     * store the value.
     */
    private static void cacheBitmap(final URL key, final Bitmap value) {
        final CacheEntry entry;
        synchronized (MEMORY_CACHE.map) {
            entry = MEMORY_CACHE.map.getEntry(key, true);
        }
        synchronized (entry) {
            entry.value = value;
        }
    }

    // Returns the cached file for the url, deleting it when it has expired.
    private File findCachedFile() {
        // The disk cache state lives on the shared WalletDetailFragment.instance, and a null
        // cacheDir makes this method return null.
        final WalletDetailFragment cache = WalletDetailFragment.instance;
        if (cache.cacheDir != null) {
            // Locking the cache object keeps the existence check, the expiry check and any
            // deletion together for other code that locks the same object.
            synchronized (cache) {
                final String key = cache.keyFor(url);
                final File file = new File(cache.cacheDirectory(), key);
                if (file.exists()) {
                    final long now = ServerClock.now();
                    final long expiry = cache.expirations.getLong(key, 0L);
                    // A file stays valid while its stored expiry is not before ServerClock.now().
                    // For example, expiry 1000 with now 900 returns the file. A missing key reads
                    // as 0 and counts as expired.
                    if (expiry >= now) {
                        return file;
                    }
                    // An expiry of 0 means no record exists, so only the file is deleted.
                    // Otherwise both preference records for the key are removed first.
                    if (expiry != 0L) {
                        cache.expirations.edit().remove(key).commit();
                        cache.entryInfo.edit().remove(key).commit();
                    }
                    file.delete();
                }
            }
        }
        return null;
    }

    public final void load() throws IOException {
        // With the setting true (also the default when it is absent) only the disk cache is used.
        // With false only the memory cache is read and filled.
        final boolean usePersistentCache = ForgotPasswordBinding.instance.settings.getBoolean("mm_external_cache_enabled", true);
        if (!usePersistentCache) {
            bitmap = cachedBitmap(url);
            if (bitmap != null) {
                return;
            }
        }
        if (usePersistentCache) {
            final File cacheFile = findCachedFile();
            if (cacheFile != null) {
                InputStream in = null;
                try {
                    in = new FileInputStream(cacheFile);
                    readStream(in);
                } catch (final IOException e) {
                    // Fall back to the network
                } finally {
                    BaseFragment3.closeQuietly(in);
                }
                // A disk hit counts only if readStream produced a bitmap or raw bytes. Otherwise
                // the unreadable file is deleted and the network is tried.
                if ((bitmap != null) || (bytes != null)) {
                    if (!usePersistentCache && (bitmap != null)) {
                        cacheBitmap(url, bitmap);
                    }
                    return;
                }
                cacheFile.delete();
            }
        }
        // The connection is wrapped by Firebase Performance monitoring before any header is read.
        final URLConnection conn = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        long duration = 0L;
        // Takes only the first max-age directive: "public, max-age=7200" gives a duration of 7200
        // seconds. An unparsable number leaves the duration at 0 and still ends the search.
        final String cacheControl = conn.getHeaderField("Cache-Control");
        if (!TextUtils.isEmpty(cacheControl)) {
            for (String item: cacheControl.split(",")) {
                final String part = item.trim();
                if (part.startsWith("max-age=")) {
                    final String num = part.substring(8);
                    try {
                        duration = Long.parseLong(num);
                    } catch (final NumberFormatException e) {
                    }
                    break;
                }
            }
        }
        final InputStream in = conn.getInputStream();
        final ByteArrayInputStream bi = readStream(in);
        BaseFragment3.closeQuietly(in);
        // Writes to disk only when the response may be cached for at least 3600 seconds and
        // something usable was read. The write runs on the cache executor with the buffered stream
        // from readStream.
        if ((duration >= 3600L) && usePersistentCache && ((bitmap != null) || (bytes != null))) {
            final WalletDetailFragment cache = WalletDetailFragment.instance;
            if (cache.cacheDir != null) {
                cache.executor.submit(new CacheWriteTask(cache, url, bi, duration));
            }
        }
        // In memory-cache mode a decoded bitmap is stored under its URL, while raw bytes are not
        // kept in memory.
        if (!usePersistentCache && (bitmap != null)) {
            cacheBitmap(url, bitmap);
        }
    }

    public BitmapLoader(final URL url) {
        this.url = url;
    }

    /**
     * If peek returns 6, the URL is read directly. Otherwise named fields are consumed between
     * expect(3) and expect(4), only "url" is kept and all other fields are skipped. If there is no
     * "url" field, url stays null.
     */
    public BitmapLoader(final VoltInterceptor source) throws MalformedURLException, CrashReport {
        final StreamJsonReader reader = (StreamJsonReader) source;
        URL value = null;
        final boolean isString = (reader.peek() == 6);
        if (isString) {
            value = reader.nextUrl();
        } else {
            reader.expect(3);
            while (reader.hasNext()) {
                if ("url".equals(reader.nextName())) {
                    value = reader.nextUrl();
                } else {
                    reader.skipValue();
                }
            }
            reader.expect(4);
        }
        url = value;
    }

    /**
     * Reader hook that builds a loader from a VoltInterceptor through the JSON constructor.
     */
    public static final ErrorResponseTypeI READER = new ErrorResponseTypeI() {
        @Override
        public final BitmapLoader read(final VoltInterceptor reader) throws MalformedURLException, CrashReport {
            return new BitmapLoader(reader);
        }
    };

}
