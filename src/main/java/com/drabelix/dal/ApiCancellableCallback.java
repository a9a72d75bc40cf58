/*
 * Adapts ApiCallback so that results can be dropped. The final onResponse and onFailure pass a
 * result on to the subclass's Cancellable methods only while the canceled flag is false.
 */
package com.drabelix.dal;

public abstract class ApiCancellableCallback<T> implements ApiCallback<T> {
    private Boolean canceled = Boolean.FALSE;

    /**
     * Cannot be undone, since nothing resets the flag; it stops only results that arrive after
     * this call.
     */
    public void cancel() {
        this.canceled = Boolean.TRUE;
    }

    public abstract void onFailureCancellable(Throwable error);

    public abstract void onResponseCancellable(T response);

    @Override // com.drabelix.dal.ApiCallback
    public final void onFailure(Throwable error) {
        if (!this.canceled.booleanValue()) {
            onFailureCancellable(error);
        }
    }

    @Override // com.drabelix.dal.ApiCallback
    public final void onResponse(T response) {
        if (!this.canceled.booleanValue()) {
            onResponseCancellable(response);
        }
    }
}
