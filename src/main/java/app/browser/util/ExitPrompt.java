package app.browser.util;

// the owner type that ExitClickListener is built with
class ExitPrompt {
}
