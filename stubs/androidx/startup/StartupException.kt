// Stand-in for androidx.startup's StartupException (the library is served only by Google's registry); R8 merged the
// app's "no such case" error into it, so it takes the code the app passes.
package androidx.startup

class StartupException(code: Int) : RuntimeException("Unexpected case $code")
