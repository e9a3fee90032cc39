// Names the first commit gives these classes, each resolving to the class that is built.
package s5

typealias d_2 = androidx.swiperefreshlayout.widget.CircularProgressDrawable
