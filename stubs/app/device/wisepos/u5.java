package app.device.wisepos;

/**
 * Stand-in for a value class of the card reader vendor's SDK (served by no registry). The app only
 * names it in two listener callbacks that the stand-in reader never makes.
 */
public class u5 {
}
