package com.welnovio.tceverywhere.global.di;

import com.drabelix.sinclairapi.tlr.TitleLevelReportingApiManager;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import q.e0.c.l_2;
import q.e0.c.p_2;
import q.e0.d.j;
import q.e0.d.k;
import q.e0.d.t_2;

import s.b.b.e.c;
import s.b.b.e.d;
import s.b.b.e.e;
import s.b.b.i.a;
import s.b.b.i.b;

/**
 * Holds the module that registers TitleLevelReportingApiManager, built once when the class loads
 * and handed out by getApiModule.
 */
public final class ApiModuleKt {

    @NotNull
    private static final a apiModule = s.b.c.b.b(false, false, ApiModuleDefinition.INSTANCE, 3, null);

    @NotNull
    public static final a getApiModule() {
        return apiModule;
    }

    /**
     * Configures the module it receives by adding one definition for
     * TitleLevelReportingApiManager, created by TitleLevelReportingFactory.
     */
    static final class ApiModuleDefinition extends k implements l_2 {
        public static final ApiModuleDefinition INSTANCE = new ApiModuleDefinition();

        ApiModuleDefinition() {
            super(1);
        }
        public final void configure(@NotNull a receiver) {
            j.e(receiver, "$receiver");

            TitleLevelReportingFactory factory = TitleLevelReportingFactory.INSTANCE;
            e scope = receiver.d(false, false);
            c kind = c.a;
            s.b.b.k.a qualifier = receiver.b();
            List parameters = q.z.j.f();
            // The kind is d.Single, so the factory runs once and every later lookup returns that
            // same instance.
            s.b.b.e.a definition = new s.b.b.e.a(qualifier, t_2.a(TitleLevelReportingApiManager.class), null, factory, d.Single, parameters, scope, null, 128, null);

            // Adds the definition to the module's definition set.
            b.a(receiver.a(), definition);
        }

        @Override
        public Object invoke(Object module) {
            configure((a) module);
            // Returns the unit value because the callback's result is not used.
            return q.x.a;
        }
    }

    /**
     * Builds a new TitleLevelReportingApiManager with no dependencies, ignoring both the scope and
     * the parameters it is given.
     */
    static final class TitleLevelReportingFactory extends k<TitleLevelReportingApiManager> implements p_2<s.b.b.m.a, s.b.b.j.a, TitleLevelReportingApiManager> {
        public static final TitleLevelReportingFactory INSTANCE = new TitleLevelReportingFactory();

        TitleLevelReportingFactory() {
            super(2);
        }

        @Override
        @NotNull
        public final TitleLevelReportingApiManager invoke(@NotNull s.b.b.m.a receiver, @NotNull s.b.b.j.a it) {
            j.e(receiver, "$receiver");
            j.e(it, "it");
            return new TitleLevelReportingApiManager();
        }
    }
}
