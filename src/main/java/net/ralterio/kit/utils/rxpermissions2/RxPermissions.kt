package net.ralterio.kit.utils.rxpermissions2

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Runtime permission requests as an Observable. requestEach emits one Permission per name: those
 * already granted at once, the others when the system dialog answers. Call it on the main thread.
 */
class RxPermissions(private val activity: FragmentActivity) {

    fun requestEach(vararg permissions: String): Observable<Permission> = Observable.defer {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        val granted = Observable.fromIterable(permissions.filter { it !in missing }.map { Permission(it, true, false) })
        if (missing.isEmpty()) granted else granted.concatWith(requestFragment().request(missing.toTypedArray()))
    }

    private fun requestFragment(): RxPermissionsFragment {
        val manager = activity.supportFragmentManager
        (manager.findFragmentByTag(TAG) as? RxPermissionsFragment)?.let { return it }
        return RxPermissionsFragment().also { manager.beginTransaction().add(it, TAG).commitNow() }
    }

    companion object {
        private const val TAG = "RxPermissions"
    }
}

/** The headless fragment that asks the system and hands each answer to its waiting subject. */
class RxPermissionsFragment : Fragment() {

    private val subjects = HashMap<String, PublishSubject<Permission>>()

    fun request(permissions: Array<String>): Observable<Permission> {
        val waiting = permissions.map { subjects.getOrPut(it) { PublishSubject.create() } }
        @Suppress("DEPRECATION")
        requestPermissions(permissions, REQUEST_CODE)
        return Observable.merge(waiting)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        @Suppress("DEPRECATION")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_CODE) return
        // An interrupted request answers with no names: every waiting permission counts as denied.
        val names = if (permissions.isEmpty()) subjects.keys.toTypedArray() else permissions
        names.forEachIndexed { i, name ->
            val subject = subjects.remove(name) ?: return@forEachIndexed
            val granted = grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED
            @Suppress("DEPRECATION")
            subject.onNext(Permission(name, granted, !granted && shouldShowRequestPermissionRationale(name)))
            subject.onComplete()
        }
    }

    companion object {
        private const val REQUEST_CODE = 42
    }
}
