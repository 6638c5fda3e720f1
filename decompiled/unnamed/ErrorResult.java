/*
 * Holds a failed request with its optional image and the error, and gives it value semantics:
 * equality, hashing and text all cover the same three fields.
 */
package unnamed;

/**
 * Result of a request that failed with {@link #throwable}.
 */
public final class ErrorResult implements ax0 {
    public final LoadedImage image;
    public final ImageLoadRequest request;
    public final Throwable throwable;

    public ErrorResult(LoadedImage image, ImageLoadRequest request, Throwable throwable) {
        this.image = image;
        this.request = request;
        this.throwable = throwable;
    }

    @Override
    public final ImageLoadRequest a() {
        // Exposes the failed request through the ax0 contract.
        return request;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ErrorResult) {
                ErrorResult that = (ErrorResult) obj;
                // Image and request go through o21.i, while throwable is called directly, so
                // equality expects a non-null throwable on this side.
                if (o21.i(this.image, that.image) && o21.i(this.request, that.request) && this.throwable.equals(that.throwable)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        LoadedImage image = this.image;
        // A null image counts as 0; the fields fold as ((image*31)+request)*31+throwable, over the
        // same fields equals compares.
        int result = (image != null ? image.hashCode() : 0) * 31;
        return ((result + this.request.hashCode()) * 31) + this.throwable.hashCode();
    }

    @Override
    public final String toString() {
        return "ErrorResult(image=" + this.image + ", request=" + this.request + ", throwable=" + this.throwable + ')';
    }
}
