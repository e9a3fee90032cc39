/*
 * Gathers unrelated static helpers and three small callback implementations. The static methods
 * append strings and register the result with a provider, invoke composable content and open
 * groups, map integer codes to flags and JSON token names, and build an int array. The instance
 * methods report no support, rethrow a failure as a database timeout, and accept an activity
 * result.
 */
package ui.animation;

import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.listener.ListenerRegistry;
import app.ui.CardTransactionsFragment;
import composable.IndexedInvoker;
import runtime.Composer;
import runtime.ProfileSaveTask;
import storage.DatabaseTimeoutException;
import transport.Marker;
import ui.splash.SplashCondition;
import util.Precision;

public final class JsonTokenHelper implements SplashCondition, ListenerRegistry.Listener, ActivityResultCallback {
    public static StringBuilder registerAlgorithm(StringBuilder listenerMarker, String currentString, String newString, ConfigurableProvider defaultString, String finalString) {
        // Both appends change the caller's builder, and the registered value is its full content.
        // The returned builder is a new empty one, so the caller can start over.
        listenerMarker = listenerMarker.append(currentString);
        listenerMarker.append(newString);
        defaultString.addAlgorithm(finalString, listenerMarker.toString());
        return new StringBuilder();
    }

    public static void invokeContent(int changed, IndexedInvoker invoker, ProfileSaveTask updater, Composer composer, int firstKey, int secondKey) {
        // The invoker runs before the groups open, and both groups are left open for the caller to
        // end.
        invoker.invoke(updater, composer, Integer.valueOf(changed));
        composer.startGroup(firstKey);
        composer.startGroup(secondKey);
    }

    @Override
    public Object apply(Object obj) {
        Throwable th = (Throwable) obj;
        Marker marker = ListenerRegistry.DEFAULT_MARKER;
        // Every call throws, with the given Throwable as the cause, so apply never returns.
        throw new DatabaseTimeoutException("Timed out while trying to open db.", th);
    }

    public static int[] values() {
        return Precision.create(10);
    }

    // True for 2 and 4; values outside 1..4 throw.
    public static boolean hasLowBit(int i) {
        if (i != 1) {
            if (i == 2) {
                return true;
            }
            if (i == 3) {
                return false;
            }
            if (i == 4) {
                return true;
            }
            throw null;
        }
        return false;
    }

    // True for 3 and 4; values outside 1..4 throw.
    public static boolean hasHighBit(int i) {
        if (i != 1) {
            if (i == 2) {
                return false;
            }
            if (i == 3) {
                return true;
            }
            if (i == 4) {
                return true;
            }
            throw null;
        }
        return false;
    }

    public static String tokenName(int i) {
        // Codes 1 to 10 map, in order, to BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME,
        // STRING, NUMBER, BOOLEAN, NULL and END_DOCUMENT. Any other code, such as 0, yields the
        // text "null" rather than a null reference.
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        if (i != 5) {
                            if (i != 6) {
                                if (i != 7) {
                                    if (i != 8) {
                                        if (i != 9) {
                                            if (i != 10) {
                                                return "null";
                                            }
                                            return "END_DOCUMENT";
                                        }
                                        return "NULL";
                                    }
                                    return "BOOLEAN";
                                }
                                return "NUMBER";
                            }
                            return "STRING";
                        }
                        return "NAME";
                    }
                    return "END_OBJECT";
                }
                return "BEGIN_OBJECT";
            }
            return "END_ARRAY";
        }
        return "BEGIN_ARRAY";
    }

    @Override
    public boolean isSupported() {
        // This always returns false, so the condition never reports support.
        return false;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        int index = CardTransactionsFragment.DEFAULT_INDEX;
    }
}
