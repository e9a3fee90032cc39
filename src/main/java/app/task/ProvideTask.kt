package app.task

import app.model.UserDb
import app.model.UserDbRepository

/**
 * Runnable that saves argument as a UserDb through the repository (UserDbRepository.insert).
 */
public class ProvideTask(private val target: Any, private val kind: Int, private val argument: Any) : Runnable {
    override fun run() {
        when (kind) {
            // Kind 0 was Firebase's OptionalProvider.set lambda, merged here by R8; it runs inside
            // firebase-components (package-private there), never through this class.
            else -> {
                val repository = target as UserDbRepository
                val user = argument as UserDb
                repository.userDao.save(user)
            }
        }
    }
}
