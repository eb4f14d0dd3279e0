package ua.obtario.kanji

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import ua.obtario.kanji.core.network.ServiceClient
import ua.obtario.kanji.stubs.LocalServices

/** Starts Koin with every module of the app, and the local stand-ins of the online services. */
class KanjiApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@KanjiApplication)
            modules(appModules)
        }
        LocalServices.start(GlobalContext.get().get<ServiceClient>().address)
    }
}
