/*
 * Empty subclass of BasisObservable that gives menu view models a shared base type.
 */
package menu.viewmodel;

import com.drabelix.androidcore.utils.BasisObservable;

public class MenuBaseViewModel extends BasisObservable {

}
