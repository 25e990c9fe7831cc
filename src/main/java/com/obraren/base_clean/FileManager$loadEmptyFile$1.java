package com.obraren.base_clean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import unnamed.FileManager;

/**
 * The coroutine body that FileViewModel launches for the empty-file list: runs {@code loadEmptyFile} of the file
 * manager in the view model's scope. (The name is the one Kotlin gives such a lambda, as FileViewModel calls it.)
 */
public final class FileManager$loadEmptyFile$1 implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final CoroutineScope scope;
    private final FileManager manager;

    public FileManager$loadEmptyFile$1(CoroutineScope scope, FileManager manager, Continuation<? super Unit> completion) {
        this.scope = scope;
        this.manager = manager;
    }

    @Override
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return FileManagerLoadEmptyFileKt.loadEmptyFile(manager, scope, continuation);
    }
}
