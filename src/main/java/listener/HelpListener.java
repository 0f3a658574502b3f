package listener;

/**
 * The help screen, as the owner of HelpViewModel.callHelp requests.
 */
public interface HelpListener {
}
