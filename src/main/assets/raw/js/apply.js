// Puts one language's texts into the page; each raw/js/<code>.js calls it with its texts.
function applyLanguage(pages, words) {
  var page = pages[document.body.id];
  if (page) {
    document.getElementById("title").textContent = page[0];
    document.getElementById("text").textContent = page[1];
  }
  var items = document.querySelectorAll("[data-text]");
  for (var i = 0; i < items.length; i++) {
    items[i].textContent = words[items[i].getAttribute("data-text")];
  }
}
