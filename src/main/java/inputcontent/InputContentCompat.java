/*
 * Wraps a platform InputContentInfo, passed in as a plain Object, behind a provider interface. The
 * outer class forwards each accessor and requestPermission to that provider. wrap returns null for
 * null input and otherwise builds the implementation that holds the cast platform object.
 */
package inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentCompat {
    /**
     * All public methods of the outer class delegate to this provider and keep no state of their
     * own.
     */
    public final InputContentInfoProvider impl;

    public InputContentCompat(InputContentInfoProvider impl) {
        this.impl = impl;
    }

    public static final class InputContentInfoImpl implements InputContentInfoProvider {
        public final InputContentInfo info;

        public InputContentInfoImpl(Object inputContentInfo) {
            // The cast runs at construction, so passing any object that is not an InputContentInfo
            // to wrap throws ClassCastException there rather than at a later accessor call.
            this.info = (InputContentInfo) inputContentInfo;
        }

        @Override
        public Uri getContentUri() {
            return this.info.getContentUri();
        }

        @Override
        public Object getInputContentInfo() {
            return this.info;
        }

        @Override
        public Uri getLinkUri() {
            return this.info.getLinkUri();
        }

        @Override
        public ClipDescription getDescription() {
            return this.info.getDescription();
        }

        @Override
        public void requestPermission() {
            this.info.requestPermission();
        }
    }

    /**
     * A null argument gives a null wrapper, so callers must check the result before use.
     */
    public static InputContentCompat wrap(Object inputContentInfo) {
        if (inputContentInfo == null) {
            return null;
        }
        return new InputContentCompat(new InputContentInfoImpl(inputContentInfo));
    }

    public Uri getContentUri() {
        return this.impl.getContentUri();
    }

    public interface InputContentInfoProvider {
        ClipDescription getDescription();

        Uri getContentUri();
        Object getInputContentInfo();

        Uri getLinkUri();

        void requestPermission();
    }

    public Object getInputContentInfo() {
        return this.impl.getInputContentInfo();
    }

    public Uri getLinkUri() {
        return this.impl.getLinkUri();
    }

    /**
     * Forwards to the provider's getDescription; only the outer method's name differs.
     */
    public ClipDescription getDescription2() {
        return this.impl.getDescription();
    }

    public void requestPermission() {
        this.impl.requestPermission();
    }
}
