/*
 * Zero-argument Kotlin function that IconTextAdapter hands to LazyKt.lazy; each invoke builds a
 * LayoutInflater from the stored context.
 */
package com.sellavik.lzbrowser.article;

import android.content.Context;
import android.view.LayoutInflater;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class InflaterFactory extends Lambda<LayoutInflater> implements Function0<LayoutInflater> {
    
    @Override
    public final LayoutInflater invoke() {
        return LayoutInflater.from(context);
    }
    
    InflaterFactory(Context context){
        // Arity 0 matches Function0.
        super(0);
        this.context = context;
    }
    
    final Context context;
}
